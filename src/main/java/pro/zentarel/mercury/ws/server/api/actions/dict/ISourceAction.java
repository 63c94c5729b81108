package pro.zentarel.mercury.ws.server.api.actions.dict;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.dict.Source;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithSourceDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithSourceDtos;

/**
 ** Action для работы со справочником Source.
 */
@WebService
public interface ISourceAction extends IActionRoot, IActionNVP {
  
  /**
   ** создает новый источник и возвращает статус вставки и сам добавленный Source.
   @param context - рабочий контекст
   @param entityObject - добавляемый источник
   @return 
   - WsStatus - статус операции,
   - WsStatusWithSourceDto - результат операции + SourceDto
   */
  public WsStatusWithSourceDto insert(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Source entityObject); 
  
  /**
   ** обвновляет новый источник и возвращает статус вставки и сам изменнный Source.
   @param context - рабочий контекст
   @param entityObject - обновляемый источник
   @return 
   - WsStatus - статус операции,
   - WsStatusWithSourceDto - результат операции + SourceDto
   */
  public WsStatusWithSourceDto update(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Source entityObject);
  
  /**
   ** удаляет  источник по переданному источнику.
   @param context - рабочий контекст
   @param entityObject - удаляемый источник
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus remove(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Source entityObject);
  
  /**
   ** возвращает все записи Source.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithSourceDtos  - результат операции +  Список SourceDtos
   */  
  public WsStatusWithSourceDtos findAll(
      @WebParam(name = "context") Context context);
  
  /**
   ** создает новые Source и возвращает статус вставки и список добавленных  Source.
   @param context - рабочий контекст
   @param entityObjects - добавляемые Source
   @return 
   - WsStatus - статус операции,
   - WsStatusWithSourceDtos - результат операции + WsSourceDtos
   */
  public WsStatusWithSourceDtos insertBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Source> entityObjects);  
  
  /**
   ** обвновляет Source и возвращает статус вставки и список изменненных счт Source.
   @param context - рабочий контекст
   @param entityObjects - обновляемые Source
   @return 
   - WsStatus - статус операции,
   - WsStatusWithSourceDtos - результат операции + WsSourceDtos
   */
  public WsStatusWithSourceDtos updateBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Source> entityObjects);
  
  /**
   ** удаляет записи Source объект по переданным значениям.
   @param context - рабочий контекст
   @param entityObjects - удаляемые источники
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus removeBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Source> entityObjects);
  
  /**
   ** возвращает первую запись Source из справочника.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithSourceDto - результат операции + SourceDto
   */  
  public WsStatusWithSourceDto findFirst(
      @WebParam(name = "context") Context context);  
  
  /**
   ** ищет Source объект по переданным значениям.
   @param context - рабочий контекст
   @param id - id искомого объекта
   @return 
   - WsStatus - статус операции
   - WsStatusWithSourceDto - результат операции SourceDto
   */
  public WsStatusWithSourceDto  findByKey(
      @WebParam(name = "context") Context context,
      @WebParam(name = "id") String id);
  
}
