package pro.zentarel.mercury.ws.server.api.actions.dict;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.dict.InitStatus;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithInitStatusDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithInitStatusDtos;

/**
 ** Action для работы со справочником InitStatus.
 */
@WebService
public interface IInitStatusAction extends IActionRoot, IActionNVP {
  
  /**
   ** создает новый статус и возвращает статус вставки и сам добавленный InitStatus.
   @param context - рабочий контекст
   @param entityObject - добавляемый статус
   @return 
   - WsStatus - статус операции,
   - WsStatusWithInitStatusDto - результат операции + InitStatusDto
   */
  public WsStatusWithInitStatusDto insert(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") InitStatus entityObject);   
  
  /**
   ** обвновляет новый статус и возвращает статус вставки и сам изменнный InitStatus.
   @param context - рабочий контекст
   @param entityObject - обновляемый инит статус
   @return 
   - WsStatus - статус операции,
   - WsStatusWithInitStatusDto - результат операции + InitStatusDto
   */
  public WsStatusWithInitStatusDto update(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") InitStatus entityObject);
  
  /**
   ** удаляет  статуса по переданному статусу.
   @param context - рабочий контекст
   @param entityObject - удаляемый статус
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus remove(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") InitStatus entityObject);
  
  /**
   ** возвращает все записи InitStatus.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithInitStatusDtos  - результат операции +  Список InitStatusDto
   */  
  public WsStatusWithInitStatusDtos findAll(
      @WebParam(name = "context") Context context);
  
  /**
   ** создает новые статусы и возвращает статус вставки и список добавленных  InitStatus.
   @param context - рабочий контекст
   @param entityObjects - добавляемые InitStatus
   @return 
   - WsStatus - статус операции,
   - WsStatusWithInitStatusDtos - результат операции + InitStatusDtos
   */
  public WsStatusWithInitStatusDtos insertBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<InitStatus> entityObjects);   
  
  /**
   ** обвновляет InitStatus и возвращает статус вставки и список изменненных счт InitStatus.
   @param context - рабочий контекст
   @param entityObjects - обновляемые InitStatus
   @return 
   - WsStatus - статус операции,
   - WsStatusWithInitStatusDtos - результат операции + InitStatusDtos
   */
  public WsStatusWithInitStatusDtos updateBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<InitStatus> entityObjects);
  
  /**
   ** удаляет записи InitStatus объект по переданным значениям.
   @param context - рабочий контекст
   @param entityObjects - удаляемые статус
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus removeBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<InitStatus> entityObjects);
  
  /**
   ** возвращает первую запись InitStatus из справочника.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithInitStatusDto  - результат операции + InitStatusDto
   */  
  public WsStatusWithInitStatusDto findFirst(
      @WebParam(name = "context")  Context context);
  
  /**
   ** ищет InitStatus объект по переданным значениям.
   @param context - рабочий контекст
   @param id - id искомого объекта
   @return 
   - WsStatus - статус операции
   - WsStatusWithInitStatusDto - результат операции WsInitStatusDto
   */
  public WsStatusWithInitStatusDto  findByKey(
      @WebParam(name = "context")  Context context,
      @WebParam(name = "id")  String id);
  
}
