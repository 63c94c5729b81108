/*
 * Keeps an in-memory Lucene index of cases and answers queries with case ids. index turns a case
 * into a document through fields, recording per field name whether it matches as one exact term
 * and how it sorts. parse, field and matching build queries that respect that record, and search
 * runs them. Searches see changes from index and remove only after refresh, and the index starts
 * empty with each instance.
 */
package pro.zentarel.mercury.business.lucene;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.util.BytesRef;

import pro.zentarel.mercury.entities.data.Case;

/**
 * The one in-memory Lucene index of cases: a field per case field and property, plus the
 * catch-all text field. Searches answer case ids in hit order.
 */
public class CaseIndex {

    public static final String NAME = "cases";
    public static final String ID = "id";
    public static final String TEXT = "text";

    /** Fields indexed as one exact term: ids, numbers and dates (yyyy-MM-dd). */
    private final Set<String> keywordFields = ConcurrentHashMap.newKeySet();
    /**
     * The first type seen for a name wins: LONG for Long values, STRING otherwise.
     */
    private final Map<String, SortField.Type> sortTypes = new ConcurrentHashMap<>();
    private final Analyzer analyzer = new StandardAnalyzer();
    private final IndexWriter writer;
    /**
     * The manager reads from the writer directly, so refreshed searches see changes that were
     * never committed.
     */
    private final SearcherManager searchers;

    public CaseIndex() {
        try {
            writer = new IndexWriter(new ByteBuffersDirectory(), new IndexWriterConfig(analyzer));
            searchers = new SearcherManager(writer, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String day(Date date) {
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads;
        // it uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** The case's fields, then its properties under their own names. */
    public static Map<String, Object> fields(Case c) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(ID, c.getId());
        fields.put("typeId", c.getTypeId());
        fields.put("typeCode", c.getTypeCode());
        fields.put("inventoryCode", c.getInventoryCode());
        fields.put("bpmProcessId", c.getBpmProcessId());
        fields.put("groupCaseId", c.getGroupCaseId());
        fields.put("status", c.getStatus());
        fields.put("created", c.getCreated());
        fields.put("lastUpdated", c.getLastUpdated());
        if (c.getProperties() != null) {
            c.getProperties().forEach((name, value) -> {
                // A property can't replace a fixed field, even one whose value is null, because
                // containsKey is true before nulls are removed.
                if (!fields.containsKey(name)) {
                    fields.put(name, value);
                }
            });
        }
        // Nulls are removed after the property check, so no value in the result is null; index
        // relies on that when calling toString.
        fields.values().removeIf(v -> v == null);
        return fields;
    }

    public void index(Case c) throws IOException {
        Document doc = new Document();
        StringBuilder text = new StringBuilder();
        fields(c).forEach((name, value) -> {
            String term = value instanceof Date ? day((Date) value) : value.toString();
            if (value instanceof String) {
                // Strings are analyzed into words for search, while the sort value keeps the whole
                // text.
                doc.add(new TextField(name, term, Field.Store.NO));
                // a doc value holds at most 32766 bytes
                doc.add(new SortedDocValuesField(name, new BytesRef(term.substring(0, Math.min(term.length(), 8000)))));
                sortTypes.putIfAbsent(name, SortField.Type.STRING);
            } else {
                // Once any case has a non-string value under this name, parse matches the name as
                // one exact term.
                keywordFields.add(name);
                // Only the id is stored, since search reads it back from each hit.
                doc.add(new StringField(name, term, name.equals(ID) ? Field.Store.YES : Field.Store.NO));
                if (value instanceof Long) {
                    doc.add(new NumericDocValuesField(name, (Long) value));
                    sortTypes.putIfAbsent(name, SortField.Type.LONG);
                } else {
                    // Dates and other non-Long values sort by their text; yyyy-MM-dd text sorts in
                    // date order.
                    doc.add(new SortedDocValuesField(name, new BytesRef(term)));
                    sortTypes.putIfAbsent(name, SortField.Type.STRING);
                }
            }
            // Every value feeds the catch-all text field, separated by spaces.
            text.append(term).append(' ');
        });
        doc.add(new TextField(TEXT, text.toString(), Field.Store.NO));
        // Replacing by the id term keeps one document per case when a case is indexed again.
        writer.updateDocument(new Term(ID, c.getId().toString()), doc);
    }

    public void remove(Long id) throws IOException {
        writer.deleteDocuments(new Term(ID, id.toString()));
    }

    /** Makes what was indexed or removed visible to searches. */
    public void refresh() throws IOException {
        // Blocks until the new view is open, so a search made right after sees the change.
        searchers.maybeRefreshBlocking();
    }

    /** Lucene query syntax; a term without a field searches defaultField. */
    public Query parse(String defaultField, String query) throws ParseException {
        QueryParser parser = new QueryParser(defaultField, analyzer) {
            @Override
            protected Query getFieldQuery(String field, String queryText, boolean quoted) throws ParseException {
                // Keyword fields take the raw text as one term, because the analyzer would split
                // and lowercase it and miss the exact StringField term.
                return keywordFields.contains(field) ? new TermQuery(new Term(field, queryText)) : super.getFieldQuery(field, queryText, quoted);
            }
        };
        // Terms with no operator are all required.
        parser.setDefaultOperator(QueryParser.Operator.AND);
        return parser.parse(query);
    }

    /** Every word of the value in the field. */
    public Query field(String name, String value) throws ParseException {
        // Escaping makes special characters literal, and with AND every word of the value must
        // appear.
        return parse(name, QueryParser.escape(value));
    }

    public SortField sortField(String name, boolean ascending) {
        // Names never indexed sort as STRING; reverse is the opposite of ascending.
        return new SortField(name, sortTypes.getOrDefault(name, SortField.Type.STRING), !ascending);
    }

    /** The case indexed under the id. */
    public Query byId(Long id) {
        return new TermQuery(new Term(ID, String.valueOf(id)));
    }

    /** Every value in its field; any one of them when any is true, else all. */
    public Query matching(Map<String, String> values, boolean any) throws ParseException {
        BooleanQuery.Builder query = new BooleanQuery.Builder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // SHOULD clauses with no MUST require at least one of them to match.
            query.add(field(entry.getKey(), entry.getValue()), any ? Occur.SHOULD : Occur.MUST);
        }
        return query.build();
    }

    /** The ids of every case that matches, in the sort's order (null: by relevance). */
    public List<Long> search(Query query, Sort sort) {
        try {
            IndexSearcher searcher = searchers.acquire();
            try {
                // Lucene needs at least one hit slot, so an empty result still asks for 1;
                // counting first lets the search return every match.
                int all = Math.max(1, searcher.count(query));
                ScoreDoc[] hits = (sort == null ? searcher.search(query, all) : searcher.search(query, all, sort)).scoreDocs;
                List<Long> ids = new ArrayList<>();
                for (ScoreDoc hit : hits) {
                    ids.add(Long.valueOf(searcher.storedFields().document(hit.doc).get(ID)));
                }
                return ids;
            } finally {
                // Releasing in finally hands the searcher back even when reading a hit fails.
                searchers.release(searcher);
            }
        } catch (IOException e) {
            // Wrapped unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
