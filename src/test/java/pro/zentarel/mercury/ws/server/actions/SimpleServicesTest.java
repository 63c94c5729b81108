/*
 * Tests the smaller web services of the shared server: dictionary and data CRUD, filtering and
 * paging, bag operations, name-value pairs, notifications, cache statistics and error statuses.
 * Each test builds its records with the local helpers or setters, calls a service through a
 * TestServer proxy, and checks either the WsStatus code or the returned dtos. Distinct codes and
 * case ids such as 7001 or 7101 keep the tests from counting each other's rows.
 */
package pro.zentarel.mercury.ws.server.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import pro.zentarel.mercury.dto.NameValuePair;
import pro.zentarel.mercury.dto.StatsInfoRecord;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.CaseHistoryStream;
import pro.zentarel.mercury.entities.data.CaseHistoryTrace;
import pro.zentarel.mercury.entities.data.CaseLobProperty;
import pro.zentarel.mercury.entities.data.Comment;
import pro.zentarel.mercury.entities.data.GroupCase;
import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.entities.data.GroupCase2ParticipantPK;
import pro.zentarel.mercury.entities.data.KtmNumber;
import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.entities.dict.Role;
import pro.zentarel.mercury.entities.dict.TypeKind;
import pro.zentarel.mercury.logic.api.NotyficationType;
import pro.zentarel.mercury.ws.server.api.actions.INotyficationAction;
import pro.zentarel.mercury.ws.server.api.actions.cache.ICacheManagerAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryStreamAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryTraceAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLobPropertyAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICommentAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCase2ParticipantAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IKtmNumberAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ILoggerEventAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.IRoleAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.ITypeKindAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCommentPagedResult;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithKtmNumberDtos;

public class SimpleServicesTest {

    private static Role role(String code, String name) {
        Role role = new Role();
        role.setCode(code);
        role.setName(name);
        return role;
    }

    private static Comment comment(Long caseId, String text) {
        Comment comment = new Comment();
        comment.setCaseId(caseId);
        comment.setText(text);
        return comment;
    }

    @Test
    public void echoAnswersTheText() throws Exception {
        assertEquals("ping", client(ICommentAction.class).echo(CONTEXT, "ping"));
    }

    @Test
    public void dictionaryRecordsAreKeptByCode() throws Exception {
        IRoleAction roles = client(IRoleAction.class);
        // Roles are keyed by code: insert, lookup, update and remove all address dict-admin.
        assertEquals(WsStatus.OK, roles.insert(CONTEXT, role("dict-admin", "Administrator")).getCode());
        assertEquals("Administrator", roles.findByKey(CONTEXT, "dict-admin").getDto().getName());
        // update replaces the name under the same code; its status is not checked here.
        roles.update(CONTEXT, role("dict-admin", "Admin"));
        assertEquals("Admin", roles.findByKey(CONTEXT, "dict-admin").getDto().getName());
        // The removal probe carries only the code, with a null name.
        assertEquals(WsStatus.OK, roles.remove(CONTEXT, role("dict-admin", null)).getCode());
        // Looking up a removed code still answers OK, with a null dto rather than an error.
        assertEquals(WsStatus.OK, roles.findByKey(CONTEXT, "dict-admin").getCode());
        assertNull(roles.findByKey(CONTEXT, "dict-admin").getDto());
    }

    @Test
    public void commentsAreFilteredAndPaged() throws Exception {
        ICommentAction comments = client(ICommentAction.class);
        Long first = comments.insert(CONTEXT, comment(7001L, "a")).getDto().getId();
        comments.insertBag(CONTEXT, Arrays.asList(comment(7001L, "b"), comment(7001L, "c"), comment(7002L, "d")));
        // Page 1 of size 2 is the second page: of a, b and c for case 7001 only c falls on it,
        // while the total counts all three.
        PageTransportable page = new PageTransportable(1, 2);
        WsStatusWithCommentPagedResult result = comments.filterPaged(CONTEXT, comment(7001L, null), page);
        assertEquals(3, result.getTotalCount());
        assertEquals(Arrays.asList("c"), result.getDtos().stream().map(Comment::getText).collect(Collectors.toList()));
        // Adding text b to the case id narrows to one comment; the null text in the earlier filter
        // left text unconstrained.
        assertEquals(1, comments.filterPaged(CONTEXT, comment(7001L, "b"), null).getDtos().size());
        assertEquals("a", comments.findByKey(CONTEXT, first).getDto().getText());
    }

    @Test
    public void groupCasesHoldParticipants() throws Exception {
        GroupCase group = new GroupCase();
        group.setName("group-1");
        Long groupId = client(IGroupCaseAction.class).insert(CONTEXT, group).getDto().getId();
        IGroupCase2ParticipantAction participants = client(IGroupCase2ParticipantAction.class);
        GroupCase2Participant participant = new GroupCase2Participant();
        participant.setGroupCaseId(groupId);
        participant.setParticipantId("anna");
        participant.setRoleId("owner");
        assertEquals(WsStatus.OK, participants.insert(CONTEXT, participant).getCode());
        // The key is the triple of group id, participant and role.
        GroupCase2ParticipantPK key = new GroupCase2ParticipantPK(groupId, "anna", "owner");
        assertEquals("anna", participants.findByKey(CONTEXT, key).getDto().getParticipantId());
        // The pair value joins the three key parts with slashes, e.g. 12/anna/owner for group 12.
        assertEquals(groupId + "/anna/owner", participants.searchNameValuePairByName(CONTEXT, "anna", null).getDtos().get(0).getValue());
        participant.setRoleId(null);
        // A null role is expected to fail the insert, and no row with a null role is found
        // afterwards.
        assertEquals(WsStatus.ERROR, participants.insert(CONTEXT, participant).getCode());
        assertNull(participants.findByKey(CONTEXT, new GroupCase2ParticipantPK(groupId, "anna", null)).getDto());
    }

    @Test
    public void ktmNumbersWorkInBags() throws Exception {
        IKtmNumberAction numbers = client(IKtmNumberAction.class);
        KtmNumber one = new KtmNumber();
        one.setNumber("KTM-1");
        KtmNumber two = new KtmNumber();
        two.setNumber("KTM-2");
        // insertBag answers the stored numbers with their ids, and those dtos are passed straight
        // to removeBag below.
        WsStatusWithKtmNumberDtos inserted = numbers.insertBag(CONTEXT, Arrays.asList(one, two));
        List<Long> ids = inserted.getDtos().stream().map(KtmNumber::getId).collect(Collectors.toList());
        // The bag insert is expected to give each number its own id.
        assertNotEquals(ids.get(0), ids.get(1));
        assertEquals(2, numbers.findByKeyBag(CONTEXT, ids).getDtos().size());
        assertEquals(WsStatus.OK, numbers.removeBag(CONTEXT, inserted.getDtos()).getCode());
        // After removeBag the key lookup answers null dtos, not an empty list.
        assertNull(numbers.findByKeyBag(CONTEXT, ids).getDtos());
    }

    @Test
    public void loggerEventsAreFoundByDocument() throws Exception {
        ILoggerEventAction events = client(ILoggerEventAction.class);
        LoggerEvent event = new LoggerEvent();
        event.setDocumentId("doc-42");
        event.setMessage("opened");
        events.insert(CONTEXT, event);
        assertEquals("opened", events.findByDocumentId(CONTEXT, "doc-42").getDtos().get(0).getMessage());
    }

    @Test
    public void historyIsFoundByCase() throws Exception {
        CaseHistoryStream stream = new CaseHistoryStream();
        stream.setCaseId(7101L);
        stream.setDescription("created");
        // The stream gets an explicit date; the trace below is inserted without one.
        stream.setDate(new Date());
        ICaseHistoryStreamAction streams = client(ICaseHistoryStreamAction.class);
        streams.insert(CONTEXT, stream);
        assertEquals("created", streams.findByCaseId(CONTEXT, 7101L).getDtos().get(0).getDescription());
        CaseHistoryStream filter = new CaseHistoryStream();
        filter.setDescription("created");
        filter.setCaseId(7101L);
        // The filter sets both description and case id, and only the one stream has them.
        assertEquals(1, streams.filter(CONTEXT, filter).getDtos().size());

        CaseHistoryTrace trace = new CaseHistoryTrace();
        trace.setCaseId(7101L);
        trace.setDescription("traced");
        ICaseHistoryTraceAction traces = client(ICaseHistoryTraceAction.class);
        traces.insert(CONTEXT, trace);
        assertEquals("traced", traces.findByCaseId(CONTEXT, 7101L).getDtos().get(0).getDescription());
    }

    @Test
    public void lobPropertiesAreSavedAndRead() throws Exception {
        ICaseLobPropertyAction lobs = client(ICaseLobPropertyAction.class);
        CaseLobProperty property = new CaseLobProperty();
        property.setValue("big text");
        // Saving without an id creates the record and answers its key as a string; saving again
        // with that id keeps the key and replaces the value.
        String key = lobs.save(CONTEXT, property).getValue();
        assertEquals("big text", lobs.findByKey(CONTEXT, key).getValue());
        property.setId(key);
        property.setValue("bigger text");
        assertEquals(key, lobs.save(CONTEXT, property).getValue());
        assertEquals("bigger text", lobs.findByKey(CONTEXT, key).getValue());
    }

    @Test
    public void nameValuePairsNameEachRecord() throws Exception {
        ITypeKindAction kinds = client(ITypeKindAction.class);
        TypeKind kind = new TypeKind();
        kind.setCode("nvp-contract");
        kind.setName("Signed Contract");
        kinds.insert(CONTEXT, kind);
        NameValuePair pair = kinds.loadNameValuePair(CONTEXT, "nvp-contract", null).getDto();
        // The pair names the record by its name and carries its code as the value.
        assertEquals("Signed Contract", pair.getName());
        assertEquals("nvp-contract", pair.getValue());
        // The lower-case partial name "signed con" is expected to match "Signed Contract".
        assertEquals(1, kinds.searchNameValuePairByName(CONTEXT, "signed con", null).getDtos().size());
        // The full list is only checked to contain the new code, since other kinds may already
        // exist.
        assertTrue(kinds.loadNameValuePairWSC(CONTEXT).getDtos().stream().anyMatch(p -> p.getValue().equals("nvp-contract")));
    }

    @Test
    public void cacheManagerCountsAndClearsCaches() throws Exception {
        ICommentAction comments = client(ICommentAction.class);
        Long id = comments.insert(CONTEXT, comment(7201L, "cached")).getDto().getId();
        ICacheManagerAction caches = client(ICacheManagerAction.class);
        // Clearing first makes the next lookup a miss; the counters are read before the two
        // lookups so only the change is checked: one miss for the load, one hit for the repeat.
        assertEquals(WsStatus.OK, caches.clearCache(CONTEXT, "Comment").getCode());
        long misses = commentStats(caches).getMisses();
        long hits = commentStats(caches).getHits();
        comments.findByKey(CONTEXT, id);
        comments.findByKey(CONTEXT, id);
        assertEquals(misses + 1, (long) commentStats(caches).getMisses());
        assertEquals(hits + 1, (long) commentStats(caches).getHits());
        assertTrue(caches.getCacheNames(CONTEXT, null).getDtos().contains("CaseHistoryStream"));
        assertTrue(commentStats(caches).getSize() > 0);
        // The partial name Comm is expected to clear the Comment cache, bringing its size to 0.
        assertEquals(WsStatus.OK, caches.clearEntityCaches(CONTEXT, "Comm").getCode());
        assertEquals(0, (int) commentStats(caches).getSize());
        // Unknown cache or entity names answer a non-OK status.
        assertNotEquals(WsStatus.OK, caches.clearCache(CONTEXT, "NoSuchCache").getCode());
        assertNotEquals(WsStatus.OK, caches.clearEntityCaches(CONTEXT, "NoSuchEntity").getCode());
    }

    /**
     * Picks the statistics record named Comment; get() throws NoSuchElementException if the server
     * lists none.
     */
    private static StatsInfoRecord commentStats(ICacheManagerAction caches) {
        return caches.getCachesStatistics(CONTEXT, null).getDtos().stream()
                .filter(s -> s.getName().equals("Comment")).findFirst().get();
    }

    @Test
    public void notificationsAreRecordedAsLoggerEvents() throws Exception {
        // Each notification is expected as a logger event: the content becomes the message, the
        // type its level and the context user tester the user name; without content the type name
        // is the message.
        client(INotyficationAction.class).sendNotyficationWithContent(CONTEXT, NotyficationType.WARNING, "disk almost full");
        client(INotyficationAction.class).sendNotyfication(CONTEXT, NotyficationType.ERROR);
        // findAll returns every stored logger event, so the checks look for a match anywhere
        // rather than by position.
        List<LoggerEvent> events = client(ILoggerEventAction.class).findAll(CONTEXT).getDtos();
        assertTrue(events.stream().anyMatch(e -> "WARNING".equals(e.getLevel()) && "disk almost full".equals(e.getMessage())
                && "tester".equals(e.getUserName()) && e.getDate() != null));
        assertTrue(events.stream().anyMatch(e -> "ERROR".equals(e.getLevel()) && "ERROR".equals(e.getMessage())));
    }

    @Test
    public void writeErrorsAnswerAnErrorCode() throws Exception {
        IRoleAction roles = client(IRoleAction.class);
        roles.insert(CONTEXT, role("err-taken", "Taken"));
        // A duplicate code answers ERROR with a message and leaves the first record's name in
        // place.
        WsStatus taken = roles.insert(CONTEXT, role("err-taken", "Again"));
        assertEquals(WsStatus.ERROR, taken.getCode());
        assertNotNull(taken.getMessage());
        assertEquals("Taken", roles.findByKey(CONTEXT, "err-taken").getDto().getName());
        // A missing code on insert, and update or remove of an unknown code, each answer ERROR.
        assertEquals(WsStatus.ERROR, roles.insert(CONTEXT, role(null, "No code")).getCode());
        assertEquals(WsStatus.ERROR, roles.update(CONTEXT, role("err-unknown", "x")).getCode());
        assertEquals(WsStatus.ERROR, roles.remove(CONTEXT, role("err-unknown", null)).getCode());
    }
}
