/*
 * Read-only lookups over a data set, either by a collection of keys or by a filter object. Both
 * return the ListResult type chosen by the implementer.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.exceptions.MercuryException;

public interface IDataAction<SingleArg, SingleKeyPKArg, CollectionArg, CollectionKeyPKArg, SingleResult, KeyPKResult, ListResult, ListKeyPKResult> {

    /**
     * The Java parameter id_list is published as idList.
     */
    public ListResult findByIdList(@WebParam(name = "context") Context context,
            @WebParam(name = "idList") CollectionKeyPKArg id_list)
            throws MercuryException;

    public ListResult filter(@WebParam(name = "context") Context context,
            @WebParam(name = "filter") SingleArg filter)
            throws MercuryException;

}
