/*
 * Declares the SOAP contract for FileIndex entries, which are identified by String ids rather than
 * numeric keys. It offers lookups by id, by directory plus file name, by node name with paging, by
 * checksum value and by filter with paging, along with a history load and a delete. Unlike the
 * CRUD-style contracts beside it, it has no insert, update or bag operations, and deleteFile is
 * the only method in these contracts that declares a checked exception.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexHistoryStreamDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexPagedResult;

@WebService
public interface IFileIndexAction extends IActionRoot, IActionNVP {

    WsStatusWithFileIndexDto find(@WebParam(name = "context") Context context,
            @WebParam(name = "id") String id);

    WsStatusWithFileIndexDto findFirst(@WebParam(name = "context") Context context);

    /**
     * File lookup needs both the target directory and the file name, sent as separate parameters.
     */
    WsStatusWithFileIndexDto findFileByFileName(@WebParam(name = "context") Context context,
            @WebParam(name = "targetDir") String targetDir,
            @WebParam(name = "fileName") String fileName);

    WsStatusWithFileIndexPagedResult findByNodeName(@WebParam(name = "context") Context context,
            @WebParam(name = "nodeName") String nodeName, @WebParam(name = "page") PageTransportable page);

    /**
     * Checksum search returns a list wrapper, so several index entries may share one controlMD5
     * value.
     */
    WsStatusWithFileIndexDtos findFilesBySumControl(@WebParam(name = "context") Context context,
            @WebParam(name = "controlMD5") String controlMD5);

    WsStatusWithFileIndexHistoryStreamDtos loadFileHistory(@WebParam(name = "context") Context context,
            @WebParam(name = "id") String id);
    
    WsStatusWithFileIndexPagedResult filterPaged(
            @WebParam(name = "context") Context context,
            @WebParam(name = "filter") FileIndex filter,
            @WebParam(name = "page") PageTransportable page);

    /**
     * Declaring MercuryException lets JAX-WS expose the failure as a SOAP fault, not only as a
     * status in the return value.
     */
    WsStatus deleteFile(@WebParam(name = "context") Context context,
            @WebParam(name = "id") String id) throws MercuryException;
}
