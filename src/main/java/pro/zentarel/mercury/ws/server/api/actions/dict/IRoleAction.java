package pro.zentarel.mercury.ws.server.api.actions.dict;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.dict.Role;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithRoleDto;
import pro.zentarel.mercury.ws.server.api.returns.dict.WsStatusWithRoleDtos;

/**
 ** Action для работы со справочником Role.
 */
@WebService
public interface IRoleAction extends IActionRoot, IActionNVP {

  /**
   ** создает новую роль и возвращает статус вставки и сам добавленный Role.
   @param context - рабочий контекст
   @param entityObject - добавляемая роль
   @return 
   - WsStatus - статус операции,
   - WsStatusWithRoleDto - результат операции + RoleDto
   */
  public WsStatusWithRoleDto insert(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Role entityObject);
  
  /**
   ** обвновляет новую роль и возвращает статус вставки и сам изменнный Role.
   @param context - рабочий контекст
   @param entityObject - обновляемая роль
   @return 
   - WsStatus - статус операции,
   - WsStatusWithRoleDto - результат операции + RoleDto
   */
  public WsStatusWithRoleDto update(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Role entityObject);
  
  /**
   ** удаляет  роль по переданной роли.
   @param context - рабочий контекст
   @param entityObject - удаляемая роль
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus remove(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObject") Role entityObject);
  
  /**
   ** возвращает все записи Role.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithRoleDtos  - результат операции +  Список RoleDto
   */  
  public WsStatusWithRoleDtos findAll(
      @WebParam(name = "context") Context context);
  
  /**
   ** создает новые Role и возвращает статус вставки и список добавленных  Role.
   @param context - рабочий контекст
   @param entityObjects - добавляемые Role
   @return 
   - WsStatus - статус операции,
   - WsStatusWithRoleDtos - результат операции + RoleDtos
   */
  public WsStatusWithRoleDtos insertBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Role> entityObjects);
  
  /**
   ** обвновляет Role и возвращает статус вставки и список изменненных счт Role.
   @param context - рабочий контекст
   @param entityObjects - обновляемые Role
   @return 
   - WsStatus - статус операции,
   - WsStatusWithRoleDtos - результат операции + RoleDtos
   */
  public WsStatusWithRoleDtos updateBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Role> entityObjects);
  
  /**
   ** удаляет записи Role объект по переданным значениям.
   @param context - рабочий контекст
   @param entityObjects - удаляемые роли
   @return 
   - WsStatus - статус операции
   */  
  public WsStatus removeBag(
      @WebParam(name = "context") Context context,
      @WebParam(name = "entityObjects") Collection<Role> entityObjects);
  
  /**
   ** возвращает первую запись Role из справочника.
   @param context - рабочий контекст
   @return 
   - WsStatus - статус операции
   - WsStatusWithRoleDto - результат операции + RoleDto
   */  
  public WsStatusWithRoleDto findFirst(
      @WebParam(name = "context") Context context);
  
  
  /**
   ** ищет Role объект по переданным значениям.
   @param context - рабочий контекст
   @param id - id искомого объекта
   @return 
   - WsStatus - статус операции
   - WsStatusWithRoleDto - результат операции WsRoleDto
   */
  public WsStatusWithRoleDto  findByKey(
      @WebParam(name = "context") Context context,
      @WebParam(name = "id") String id);
  
}
