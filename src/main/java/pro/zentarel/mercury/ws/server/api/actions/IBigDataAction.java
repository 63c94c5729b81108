/*
 * Contract for paged filtering of large data sets. A caller can get an empty page-result instance,
 * or send a filter with a PageTransportable request and get one page back.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;

import org.apache.cxf.annotations.WSDLDocumentation;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.exceptions.MercuryException;

/**
 * The implementer chooses PagedResult, and it is the return type of both operations.
 */
public interface IBigDataAction<SingleArg, SingleKeyPKArg, PagedResult> {
 
    @WSDLDocumentation("Utworzenie nowej instancji obiektu reprezentującego stronę.")
    public PagedResult pagedResultNewInstance(@WebParam(name = "context") Context context);
    
    /**
     * Unlike pagedResultNewInstance, this can throw MercuryException. The page request travels on
     * the wire as the element "page".
     */
    @WSDLDocumentation("Filtrowanie dużego wolumenu danych - wynik stronicowany.")
    public PagedResult filterPaged(@WebParam(name = "context") Context context,
            @WebParam(name = "filter") SingleArg filter,
            @WebParam(name = "page") PageTransportable pageRequest)
            throws MercuryException;     
       
}
