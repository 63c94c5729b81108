/*
 * Implements the key reads, writes, filters, paging, initializers and name-value lists once, over
 * one table that the store hands out by entity class, with an entity cache kept beside it. Reads
 * by key go through the cache and fall back to the table, while scans and filters read the table
 * directly. Writes change the table first and touch the cache only once the table has accepted the
 * change. The constructor reads the concrete class's type arguments by reflection, so each
 * subclass must name them concretely.
 */
package pro.zentarel.mercury.ws.server.actions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.IDtoObjectInitializer;
import pro.zentarel.mercury.dto.NameValuePair;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IBigDataAction;
import pro.zentarel.mercury.ws.server.api.actions.IDataAction;
import pro.zentarel.mercury.ws.server.api.actions.IDictAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDto;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairDto;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithNameValuePairWSCDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithPagedResult;

/**
 * The shared work of every entity service over its table of the store: E is the entity, K its
 * key, D, L and P its single, list and paged answers. Both names of one operation run the same
 * code.
 */
public abstract class BaseAction<E, K, D extends WsStatusWithDto<E>, L extends WsStatusWithDtos<E>, P extends WsStatusWithPagedResult<E>>
        extends RootAction implements IActionNVP,
        IDictAction<E, K, Collection<E>, Collection<K>, D, WsStatus, L, WsStatus>,
        IDataAction<E, K, Collection<E>, Collection<K>, D, WsStatus, L, WsStatus>,
        IBigDataAction<E, K, P> {

    /**
     * pair takes the first of these that the entity class declares, in this order. A class with
     * both fileName and path shows fileName.
     */
    private static final String[] DISPLAY_FIELDS = { "name", "text", "message", "fileName", "description", "number", "path", "inventoryCode" };

    protected final Store store;
    protected final Class<E> entityClass;
    private final Class<D> dtoClass;
    private final Class<L> dtosClass;
    private final Class<P> pagedClass;
    /**
     * Ordered by key, so findAll, findFirst and the name-value lists follow ascending key order.
     */
    protected final NavigableMap<K, E> table;
    /**
     * write and delete keep it in step with table, and load reads through it.
     */
    private final EntityCache<K, E> cache;
    /**
     * Gives an entity's key. write, delete and pair all depend on it.
     */
    private final Function<E, K> keyOf;
    private final BiConsumer<E, K> keySetter;
    private final Function<Long, K> newKey;
    /**
     * Starts at 0 for each action instance, so the first generated key comes from 1. It only moves
     * forward.
     */
    private final AtomicLong sequence = new AtomicLong();

    /**
     * These stay null until set, and initialize skips a null one.
     */
    private IDtoObjectInitializer singleObjectInitializer;
    private IDtoObjectInitializer singleObjectInitializerEager;
    private IDtoObjectInitializer collectionObjectInitializer;
    private IDtoObjectInitializer collectionObjectInitializerEager;

    /**
     * keySetter and newKey give a key to a record inserted without one; both null means the key
     * is required.
     */
    protected BaseAction(Store store, Function<E, K> keyOf, BiConsumer<E, K> keySetter, Function<Long, K> newKey) {
        // Reads the type arguments of the runtime class's direct superclass, so the concrete
        // action must extend BaseAction directly with concrete types. Index 1, the key type, is
        // not needed as a Class.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        this.entityClass = raw(types[0]);
        this.dtoClass = raw(types[2]);
        this.dtosClass = raw(types[3]);
        this.pagedClass = raw(types[4]);
        this.store = store;
        // entityClass must be set before this line, because the table and the cache are looked up
        // by it.
        this.table = store.table(entityClass);
        this.cache = store.cache(entityClass.getSimpleName());
        this.keyOf = keyOf;
        this.keySetter = keySetter;
        this.newKey = newKey;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> raw(Type type) {
        // A type argument such as List<X> yields List. A plain class is returned as it is.
        return (Class<T>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    public E persistentClassNewInstance(Context context) {
        try {
            // Needs a no-argument constructor. Any reflective failure, such as a missing or
            // inaccessible constructor, is rethrown unchecked.
            return entityClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /* reads */

    protected E load(K key) {
        // A null key returns null without touching the cache. Otherwise the cache is asked first,
        // with table::get as its loader.
        return key == null ? null : cache.get(key, table::get);
    }

    public D find(Context context, K id) {
        // For a null id, load gives null and the answer is built around null rather than an error.
        return dto(dtoClass, load(id));
    }

    public D findByKey(Context context, K id) {
        return find(context, id);
    }

    public L findByIdList(Context context, Collection<K> idList) {
        // Keys that load to null, a null key among them, are dropped, so the result can be shorter
        // than idList. A repeated key yields its entity twice.
        return dtos(dtosClass, idList.stream().map(this::load).filter(Objects::nonNull).collect(Collectors.toList()));
    }

    public L findByKeyBag(Context context, Collection<K> idList) {
        return findByIdList(context, idList);
    }

    public L findAll(Context context) {
        // Copies the values, so the answer is a snapshot in ascending key order. It bypasses the
        // cache.
        return dtos(dtosClass, new ArrayList<>(table.values()));
    }

    public D findFirst(Context context) {
        Map.Entry<K, E> first = table.firstEntry();
        // An empty table gives a null entity, not an error.
        return dto(dtoClass, first == null ? null : first.getValue());
    }

    protected List<E> where(Predicate<E> test) {
        // Scans every record of the table in key order, not the cache.
        return table.values().stream().filter(test).collect(Collectors.toList());
    }

    protected L findWhere(Predicate<E> test) {
        return dtos(dtosClass, where(test));
    }

    public L filter(Context context, E filter) {
        // Example: a Comment template with only caseId 5 set keeps every comment of case 5. A null
        // template keeps all records.
        return findWhere(e -> matches(filter, e));
    }

    public P pagedResultNewInstance(Context context) {
        return ok(pagedClass);
    }

    public P filterPaged(Context context, E filter, PageTransportable page) {
        // Filters the whole table first, then hands the full list of matches and the page request
        // to paged.
        return paged(pagedClass, where(e -> matches(filter, e)), page);
    }

    /** Every non-null field of the template equals the record's. */
    protected boolean matches(Object template, Object record) {
        if (template == null) {
            return true;
        }
        // Walks the template's class and its superclasses up to Object, so inherited fields count
        // too.
        for (Class<?> type = template.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields such as serialVersionUID are skipped.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object wanted = field.get(template);
                    // A primitive field is never null, so its value, 0 included, always takes
                    // part. A null field in the template leaves that field unchecked.
                    if (wanted != null && !wanted.equals(field.get(record))) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    /* writes */

    protected void write(E entity, boolean inserting) throws MercuryException {
        // Shared by insert, update and their list forms. A null entity fails before keyOf is
        // called.
        if (entity == null) {
            throw new MercuryException("No " + entityClass.getSimpleName() + " given");
        }
        K key = keyOf.apply(entity);
        // A key is generated only for an insert without one, and only when the subclass gave
        // newKey. keySetter must then be given too.
        if (key == null && inserting && newKey != null) {
            // Example: with keys 1 and 2 already inserted explicitly and the sequence at 0, it
            // tries 1 and 2, finds both taken, then sets key 3 on the entity.
            do {
                key = newKey.apply(sequence.incrementAndGet());
            } while (table.containsKey(key));
            keySetter.accept(entity, key);
        }
        if (key == null) {
            throw new MercuryException(entityClass.getSimpleName() + " has no key");
        }
        // putIfAbsent returns the existing value when the key is taken, and replace returns null
        // when the key is absent. Either case rejects the write and leaves the table unchanged.
        if (inserting ? table.putIfAbsent(key, entity) != null : table.replace(key, entity) == null) {
            throw new MercuryException(entityClass.getSimpleName() + " " + key + (inserting ? " exists already" : " does not exist"));
        }
        // Reached only after the table has accepted the entity, so the cache never holds a
        // rejected one.
        cache.put(key, entity);
    }

    protected void delete(E entity) throws MercuryException {
        // A null entity or a null key is reported as does not exist, with the key shown as null.
        K key = entity == null ? null : keyOf.apply(entity);
        if (key == null || table.remove(key) == null) {
            throw new MercuryException(entityClass.getSimpleName() + " " + key + " does not exist");
        }
        // The cache entry is dropped only after the table removal has succeeded.
        cache.remove(key);
    }

    public D insert(Context context, E entityObject) {
        try {
            write(entityObject, true);
            // Answers with the given object itself, which after an insert carries any generated
            // key.
            return dto(dtoClass, entityObject);
        } catch (MercuryException e) {
            // Only MercuryException becomes an error answer. Any other exception propagates.
            return error(dtoClass, e.getMessage());
        }
    }

    public D update(Context context, E entityObject) {
        try {
            write(entityObject, false);
            return dto(dtoClass, entityObject);
        } catch (MercuryException e) {
            return error(dtoClass, e.getMessage());
        }
    }

    public WsStatus remove(Context context, E entityObject) {
        try {
            delete(entityObject);
            return ok(WsStatus.class);
        } catch (MercuryException e) {
            return error(WsStatus.class, e.getMessage());
        }
    }

    private L writeAll(Collection<E> entityObjects, boolean inserting) {
        try {
            // Stops at the first entity that fails. Those written before it stay in the table and
            // cache, and the answer carries only the error message. A null collection throws
            // NullPointerException, which is not caught.
            for (E entity : entityObjects) {
                write(entity, inserting);
            }
            return dtos(dtosClass, new ArrayList<>(entityObjects));
        } catch (MercuryException e) {
            return error(dtosClass, e.getMessage());
        }
    }

    public L insertList(Context context, Collection<E> entityObjects) {
        return writeAll(entityObjects, true);
    }

    public L insertBag(Context context, Collection<E> entityObjects) {
        return insertList(context, entityObjects);
    }

    public L updateList(Context context, Collection<E> entityObjects) {
        return writeAll(entityObjects, false);
    }

    public L updateBag(Context context, Collection<E> entityObjects) {
        return updateList(context, entityObjects);
    }

    public WsStatus removeList(Context context, Collection<E> entityObjects) {
        try {
            // As in writeAll, the removals before the first failure are kept.
            for (E entity : entityObjects) {
                delete(entity);
            }
            return ok(WsStatus.class);
        } catch (MercuryException e) {
            return error(WsStatus.class, e.getMessage());
        }
    }

    public WsStatus removeBag(Context context, Collection<E> entityObjects) {
        return removeList(context, entityObjects);
    }

    /* initializers */

    public D initObj(Context context, E entityObject) {
        // Runs the single-object initializer before its eager counterpart and skips any that is
        // unset.
        initialize(entityObject, singleObjectInitializer, singleObjectInitializerEager);
        return dto(dtoClass, entityObject);
    }

    public L initObjs(Context context, Collection<E> entityObjects) {
        // Each element gets the collection initializers, plain one first, then eager.
        entityObjects.forEach(e -> initialize(e, collectionObjectInitializer, collectionObjectInitializerEager));
        return dtos(dtosClass, new ArrayList<>(entityObjects));
    }

    /**
     * Initializers run in argument order, and null ones are skipped.
     */
    protected static void initialize(Object dtoObject, IDtoObjectInitializer... initializers) {
        for (IDtoObjectInitializer initializer : initializers) {
            if (initializer != null) {
                initializer.initialize(dtoObject);
            }
        }
    }

    public void setSingleObjectInitializer(IDtoObjectInitializer initializer) {
        this.singleObjectInitializer = initializer;
    }

    public void setSingleObjectInitializerEager(IDtoObjectInitializer initializer) {
        this.singleObjectInitializerEager = initializer;
    }

    public void setCollectionObjectInitializer(IDtoObjectInitializer initializer) {
        this.collectionObjectInitializer = initializer;
    }

    public void setCollectionObjectInitializerEager(IDtoObjectInitializer initializer) {
        this.collectionObjectInitializerEager = initializer;
    }

    /* name-value pairs */

    protected NameValuePair pair(E entity) {
        // name stays null when the entity class declares none of DISPLAY_FIELDS. The key's text
        // then serves as both name and value.
        String name = null;
        for (String fieldName : DISPLAY_FIELDS) {
            try {
                // getDeclaredField searches only the entity class itself, not its superclasses.
                Field field = entityClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object text = field.get(entity);
                name = text == null ? null : text.toString();
                // Stops at the first declared display field even when its value is null, and the
                // later fields are not tried. A Comment with null text and key 9 becomes name 9,
                // value 9.
                break;
            } catch (NoSuchFieldException e) {
                // the entity has another display field
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // String.valueOf turns a null key into the text null.
        String value = String.valueOf(keyOf.apply(entity));
        return new NameValuePair(name == null ? value : name, value);
    }

    private List<NameValuePair> pairs(Predicate<NameValuePair> test) {
        // Builds a pair for every record on each call, in key order.
        return table.values().stream().map(this::pair).filter(test).collect(Collectors.toList());
    }

    public WsStatusWithNameValuePairDto loadNameValuePair(Context context, Object id, String additionalStaticCredentials) {
        // Compares key text, so an Integer 7 also matches a record with Long key 7. With several
        // matches, the lowest key wins.
        List<NameValuePair> found = pairs(p -> p.getValue().equals(String.valueOf(id)));
        return dto(WsStatusWithNameValuePairDto.class, found.isEmpty() ? null : found.get(0));
    }

    public WsStatusWithNameValuePairDtos searchNameValuePairByName(Context context, String searchText, String additionalStaticCredentials) {
        // A null searchText becomes the text null and is searched for as that word.
        String text = String.valueOf(searchText).toLowerCase();
        // Case-insensitive substring match: Ab finds a pair named Cab. getName is never null,
        // because pair falls back to the key text.
        return dtos(WsStatusWithNameValuePairDtos.class, pairs(p -> p.getName().toLowerCase().contains(text)));
    }

    public WsStatusWithNameValuePairWSCDtos loadNameValuePairWSC(Context context) {
        // Gives every record's pair, in ascending key order.
        return dtos(WsStatusWithNameValuePairWSCDtos.class, pairs(p -> true));
    }
}
