/*
 * Generic CRUD contract for dictionary entities. It covers creating a blank entity, finding one by
 * key, the first one or all of them, inserting, updating and removing single objects or
 * collections, and initializing objects. Single operations return SingleResult and collection
 * operations return ListResult, while removals return key results instead of entities. Four
 * setters take IDtoObjectInitializer instances, split into single and collection forms, each with
 * an eager variant.
 */
package pro.zentarel.mercury.ws.server.api.actions;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import javax.jws.WebParam;

import org.apache.cxf.annotations.WSDLDocumentation;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.IDtoObjectInitializer;
import pro.zentarel.mercury.exceptions.MercuryException;

public interface IDictAction<SingleArg, SingleKeyPKArg, CollectionArg, CollectionKeyPKArg, SingleResult, KeyPKResult, ListResult, ListKeyPKResult> {

    /**
     * Returns SingleArg, the same type insert and update accept, so the fresh instance can be
     * filled in and passed straight to them.
     */
    @WSDLDocumentation("Utworzenie nowej instancji obiektu reprezentującego encję.")
    public SingleArg persistentClassNewInstance(@WebParam(name = "context") Context context);

    /**
     * The lookup key has its own type parameter, separate from the entity type.
     */
    public SingleResult find(@WebParam(name = "context") Context context,
            @WebParam(name = "id") SingleKeyPKArg id)
            throws MercuryException;

    public ListResult findAll(@WebParam(name = "context") Context context)
            throws MercuryException;

    /**
     * findFirst and findAll take only the context, so neither needs a key or a filter.
     */
    public SingleResult findFirst(@WebParam(name = "context") Context context)
            throws MercuryException;

    public SingleResult insert(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObject") SingleArg entityObject)
            throws MercuryException;

    /**
     * The list variants take CollectionArg and return ListResult.
     */
    public ListResult insertList(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObjects") CollectionArg entityObjects)
            throws MercuryException;

    public SingleResult update(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObject") SingleArg entityObject)
            throws MercuryException;

    public ListResult updateList(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObjects") CollectionArg entityObjects)
            throws MercuryException;

    /**
     * Removal returns the key type instead of the entity.
     */
    public KeyPKResult remove(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObject") SingleArg entityObject)
            throws MercuryException;

    public ListKeyPKResult removeList(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObjects") CollectionArg entityObjects) throws MercuryException;

    /**
     * Declares four reflective exceptions alongside MercuryException, so callers must handle or
     * rethrow them as well.
     */
    public SingleResult initObj(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObject") SingleArg entityObject)
            throws MercuryException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException;

    /**
     * Takes a plain Collection<SingleArg> instead of CollectionArg, unlike insertList and the
     * other list operations.
     */
    public ListResult initObjs(@WebParam(name = "context") Context context,
            @WebParam(name = "entityObjects") Collection<SingleArg> entityObjects)
            throws MercuryException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException;

    /**
     * The initializer setters take no context and no WebParam names. The Eager variants are
     * separate from the plain ones for both single and collection results.
     */
    public void setSingleObjectInitializer(IDtoObjectInitializer initializer) throws MercuryException;

    public void setSingleObjectInitializerEager(IDtoObjectInitializer initializer) throws MercuryException;

    public void setCollectionObjectInitializer(IDtoObjectInitializer initializer) throws MercuryException;

    public void setCollectionObjectInitializerEager(IDtoObjectInitializer initializer) throws MercuryException;
}
