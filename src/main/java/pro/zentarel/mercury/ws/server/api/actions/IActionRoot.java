/*
 * Holds the echo connectivity check that every action endpoint inherits, plus method-name
 * constants shared with the other action interfaces.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;

import org.apache.cxf.annotations.WSDLDocumentation;

import pro.zentarel.mercury.context.Context;

public interface IActionRoot {

    /**
     * Interface fields are implicitly public static final. Each method named below declares a
     * single Context parameter, which matches this class.
     */
    Class<?> TEST_CLASS_METHOD_ARG = Context.class;

    /**
     * Matches IDictAction.persistentClassNewInstance, while the next two match its findFirst and
     * findAll.
     */
    String BASE_PERSISTENT_DTO_TEST_CLASS_METHOD_NAME = "persistentClassNewInstance";
    String BASE_DTO_TEST_CLASS_METHOD_NAME = "findFirst";
    String BASE_DTOS_TEST_CLASS_METHOD_NAME = "findAll";
    
    /**
     * Matches IBigDataAction.pagedResultNewInstance.
     */
    String BASE_PAGED_RESULT_TEST_CLASS_METHOD_NAME = "pagedResultNewInstance";

    /**
     * Matches ICatalogAction.nodesResultNewInstance.
     */
    String NODE_DTOS_TEST_CLASS_METHOD_NAME = "nodesResultNewInstance";

    /* COMMON */
    @WSDLDocumentation("Metoda testowa do sprawdzenia komunikacji: echo.")
    public String echo(@WebParam(name = "context") Context context,
            @WebParam(name = "someText") String someText);
}
