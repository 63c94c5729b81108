package pro.zentarel.mercury.ws.server.api.actions.dict;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.dict.TypeKind;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithTypeKindDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithTypeKindDtos;

/**
 ** Action для работы со справочником TypeKind.
 */
@WebService
public interface ITypeKindAction extends IActionRoot, IActionNVP{
  
  /**
   ** создает новый класс и возвращает статус вставки и сам добавленный TypeKind.
   @param context - рабочий контекст
   @param entityObject - добавляемый класс
   @return 
   - WsStatus - статус операции,
   - WsStatusWithTypeKindDto - результат операции + TypeKindDto
   */
  public WsStatusWithTypeKindDto insert(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") TypeKind entityObject); 
  
  /**
   ** обвновляет новый класс и возвращает статус вставки и сам изменнный TypeKind.
   @param context - рабочий контекст
   @param entityObject - обновляемый класс
   @return 
   - WsStatus - статус операции,
   - WsStatusWithTypeKindDto - результат операции + TypeKindDto
   */
  public WsStatusWithTypeKindDto update(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") TypeKind entityObject);
  
  /**
   ** удаляет  класс по переданному классу.
   @param context - рабочий контекст
   @param entityObject - удаляемый класс
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus remove(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") TypeKind entityObject);
  
  /**
   ** возвращает все записи TypeKind.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithTypeKindDtos  - результат операции +  Список TypeKindDtos
   */  
  public WsStatusWithTypeKindDtos findAll(
      @WebParam(name = "context") Context context);
  
  /**
   ** создает новые TypeKind и возвращает статус вставки и список добавленных  TypeKind.
   @param context - рабочий контекст
   @param entityObjects - добавляемые TypeKind
   @return 
   - WsStatus - статус операции,
   - WsStatusWithTypeKindDtos - результат операции + TypeKindDto
   */
  public WsStatusWithTypeKindDtos insertBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<TypeKind> entityObjects);  
  
  /**
   ** обвновляет TypeKind и возвращает статус вставки и список изменненных счт TypeKind.
   @param context - рабочий контекст
   @param entityObjects - обновляемые TypeKind
   @return 
   - WsStatus - статус операции,
   - WsStatusWithTypeKindDtos - результат операции + TypeKindDtos
   */
  public WsStatusWithTypeKindDtos updateBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<TypeKind> entityObjects);
  
  /**
   ** удаляет записи TypeKind объект по переданным значениям.
   @param context - рабочий контекст
   @param entityObjects - удаляемые классы
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus removeBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<TypeKind> entityObjects);
  
  /**
   ** возвращает первую запись TypeKind из справочника.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithTypeKindDto - результат операции + TypeKindDto
   */  
  public WsStatusWithTypeKindDto findFirst(
      @WebParam(name = "context") Context context);  
  
  /**
   ** ищет TypeKind объект по переданным значениям.
   @param context - рабочий контекст
   @param id - id искомого объекта
   @return 
   - WsStatus - статус операции
   - WsStatusWithTypeKindDto - результат операции TypeKindDto
   */
  public WsStatusWithTypeKindDto  findByKey(
      @WebParam(name = "context") Context context,
      @WebParam(name = "id") String id);
  
}
