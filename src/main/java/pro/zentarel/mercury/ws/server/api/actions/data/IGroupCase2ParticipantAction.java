/*
 * Declares the SOAP contract for GroupCase2Participant records, with single and bulk insert,
 * update and remove, key and key-list lookups, a paged filter and a full listing. Records are
 * addressed by the composite GroupCase2ParticipantPK rather than a Long, so findByKey and
 * findByKeyBag both take that key type. Every operation takes a Context first and returns a status
 * wrapper.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.entities.data.GroupCase2ParticipantPK;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithGroupCase2ParticipantPagedResult;

/**
 * Because JAX-WS publishes this interface, every parameter type, including
 * GroupCase2ParticipantPK, has to be one that JAXB can map to XML.
 */
@WebService
public interface IGroupCase2ParticipantAction extends IActionRoot, IActionNVP {

   

    WsStatusWithGroupCase2ParticipantDto insert(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase2Participant entityObject); 

    WsStatusWithGroupCase2ParticipantDto update(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase2Participant entityObject); 

    /**
     * Removal returns only WsStatus, so callers learn whether it succeeded but get no record back.
     */
    WsStatus remove(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") GroupCase2Participant entityObject); 

    WsStatusWithGroupCase2ParticipantDtos insertBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase2Participant> entityObjects); 

    WsStatusWithGroupCase2ParticipantDtos updateBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase2Participant> entityObjects); 

    WsStatus removeBag(@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<GroupCase2Participant> entityObjects); 

    WsStatusWithGroupCase2ParticipantDto findFirst(@WebParam(name = "context") Context context); 

    /**
     * The parameter keeps the name "id" even though it is a composite key object, so clients send
     * the key's fields nested under that element.
     */
    WsStatusWithGroupCase2ParticipantDto findByKey(@WebParam(name = "context")  Context context,
        @WebParam(name = "id") GroupCase2ParticipantPK id); 

    WsStatusWithGroupCase2ParticipantDtos findByKeyBag(@WebParam(name = "context")  Context context,
        @WebParam(name = "idList") Collection<GroupCase2ParticipantPK> idList); 
    
    /**
     * Paged filtering takes criteria as a GroupCase2Participant instance plus a separate page
     * description.
     */
    WsStatusWithGroupCase2ParticipantPagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") GroupCase2Participant filter,
            @WebParam(name = "page") PageTransportable page);

    WsStatusWithGroupCase2ParticipantDtos findAll(@WebParam(name = "context") Context context); 

}
