/*
 * Declares the web-service operations that expose entities as NameValuePair DTOs: load one by id,
 * search by name text, and load the WSC form that carries values for searching. Each result type
 * wraps a status together with its payload. The WSDLDocumentation texts are copied into the
 * generated WSDL, so these descriptions are what clients read.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;

import org.apache.cxf.annotations.WSDLDocumentation;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairDto;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairWSCDtos;

/**
 * Only the WebParam name attributes appear in the SOAP messages, so changing one changes the
 * contract for existing clients.
 */
public interface IActionNVP {

    /**
     * The id is typed as Object, so any key type is accepted. additionalStaticCredentials is sent
     * as a plain string next to the context.
     */
    @WSDLDocumentation("Załadowanie obiektu encji jako instancja obiektu NameValuePair.")
    public WsStatusWithNameValuePairDto loadNameValuePair(@WebParam(name = "context") Context context,
                                                          @WebParam(name = "id") Object id,
                                                          @WebParam(name = "additionalStaticCredentials") String additionalStaticCredentials);

    @WSDLDocumentation("Wyszukiwanie obiektu encji. Metoda zwraca listę instancji obiektów NameValuePair reprezentujących encje.")
    public WsStatusWithNameValuePairDtos searchNameValuePairByName(@WebParam(name = "context") Context context,
                                                                  @WebParam(name = "searchText") String searchText,
                                                                  @WebParam(name = "additionalStaticCredentials") String additionalStaticCredentials);

    /**
     * Takes only the context, unlike the two operations above, which also take
     * additionalStaticCredentials.
     */
    @WSDLDocumentation("Załadowanie obiektu encji w postaci instancji obiektu NameValuePair z wartościami do wyszukiwania (With Search Credentials).")
    public WsStatusWithNameValuePairWSCDtos loadNameValuePairWSC(@WebParam(name = "context") Context context);
}
