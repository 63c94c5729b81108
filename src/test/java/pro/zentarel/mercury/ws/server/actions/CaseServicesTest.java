/*
 * Tests the case-related web services on the shared server and supplies the newCase and ids
 * helpers that the other case tests import. Each test gets its proxies from TestServer.client,
 * writes records under its own type codes or id ranges (4100, 4200, 4300 and so on) so that rows
 * written by other tests do not change its counts, and checks results as id lists whose order the
 * assertions fix.
 */
package pro.zentarel.mercury.ws.server.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import pro.zentarel.mercury.actions.DateAction;
import pro.zentarel.mercury.attrs.javax.CaseDate;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.Case2SubCase;
import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.entities.data.CaseLastUpdatedBuffer;
import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2SubCaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseDocumentAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLastUpdatedBufferAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCase2ParticipantAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;

public class CaseServicesTest {

    /** A new case of the type with properties given as name, value, name, value... */
    public static Case newCase(String typeCode, String... properties) {
        Case c = new Case();
        c.setTypeCode(typeCode);
        // A fresh mutable map on each call, so callers can put into getProperties() afterwards, as
        // the Lucene update test does.
        c.setProperties(new HashMap<>());
        // An odd count of values throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < properties.length; i += 2) {
            c.getProperties().put(properties[i], properties[i + 1]);
        }
        return c;
    }

    /**
     * Services answer null dtos when nothing matches, so null becomes an empty list and can be
     * compared with an empty expected list.
     */
    public static List<Long> ids(List<Case> cases) {
        return cases == null ? Collections.emptyList() : cases.stream().map(Case::getId).collect(Collectors.toList());
    }

    private static CaseDocument document(Long caseId, String objectId, String series, int version) {
        CaseDocument document = new CaseDocument();
        document.setCaseId(caseId);
        document.setObjectId(objectId);
        document.setVersionSeriesId(series);
        document.setVersion(version);
        return document;
    }

    @Test
    public void casesAreStoredAndFound() throws Exception {
        ICaseAction cases = client(ICaseAction.class);
        Case first = newCase("REC", "owner", "anna");
        first.setTypeId(401L);
        first.setBpmProcessId("bpm-401");
        first.setGroupCaseId(4011L);
        first.setStatus(3L);
        first = cases.insert(CONTEXT, first, true).getDto();
        Case second = newCase("REC", "owner", "bob");
        second.setTypeId(401L);
        second.setBpmProcessId("bpm-401");
        second = cases.insert(CONTEXT, second, false).getDto();
        // Both cases share bpm-401; the later insert, second, is expected as the last.
        assertEquals(second.getId(), cases.findLastByBpmId(CONTEXT, "bpm-401").getDto().getId());
        assertEquals(Arrays.asList(first.getId()), ids(cases.findByGroupCaseIds(CONTEXT, Arrays.asList(4011L)).getDtos()));
        // Filters by type id 401 and owner, so only bob's case matches.
        assertEquals(Arrays.asList(second.getId()), ids(cases.findByProperty(CONTEXT, 401L, "owner", "bob").getDtos()));
        // The lookup takes the case id as a string under its type code; under another type code
        // the same id finds nothing.
        assertEquals(first.getId(), cases.findByPKProperty(CONTEXT, "REC", String.valueOf(first.getId())).getDto().getId());
        assertNull(cases.findByPKProperty(CONTEXT, "OTHER", String.valueOf(first.getId())).getDto());

        // created is cleared before the update; the update is expected to keep the stored creation
        // date rather than write null.
        Date created = first.getCreated();
        first.setCreated(null);
        first.getProperties().put("owner", "carl");
        assertEquals(created, cases.update(CONTEXT, first, false).getDto().getCreated());
        // Only the two REC cases of this test are expected, in the order first, second.
        assertEquals(Arrays.asList(first.getId(), second.getId()),
                ids(cases.loadLastUpdatedByTypeCodes(CONTEXT, Collections.singleton("REC"), null).getDtos()));
        assertEquals(Long.valueOf(3), cases.checkCaseStatus(CONTEXT, first.getId()).getValue());
        // An unknown id answers an ERROR status instead of throwing.
        assertEquals(WsStatus.ERROR, cases.checkCaseStatus(CONTEXT, -1L).getCode());
        // Type 401 is expected to expose only the owner property as searchable, mapped to its type
        // code REC.
        assertEquals(Collections.singletonMap("owner", "REC"), cases.getLuceneSearchableFieldsByTypeIds(CONTEXT, Collections.singleton(401L)).getSearchableFieldByNameMap());
    }

    @Test
    public void searchInDbNarrowsByEveryArgument() throws Exception {
        ICaseAction cases = client(ICaseAction.class);
        // Three Oslo cases in groups 4100, 4101 and 4102, each later given the same document
        // object and series.
        Case[] found = new Case[3];
        for (int i = 0; i < found.length; i++) {
            Case c = newCase("SEARCH", "city", "Oslo");
            c.setGroupCaseId(4100L + i);
            found[i] = cases.insert(CONTEXT, c, false).getDto();
        }
        ICaseDocumentAction documents = client(ICaseDocumentAction.class);
        for (Case c : found) {
            documents.insert(CONTEXT, document(c.getId(), "obj-4100", "series-4100", 1));
        }
        GroupCase2Participant participant = new GroupCase2Participant();
        participant.setParticipantId("eva");
        participant.setRoleId("judge");
        IGroupCase2ParticipantAction participants = client(IGroupCase2ParticipantAction.class);
        // eva as judge joins groups 4100 and 4101 only, so the participant bag selects found[0]
        // and found[1]; the one participant object is reused, with only its group changed before
        // each insert.
        for (long group : new long[] { 4100L, 4101L }) {
            participant.setGroupCaseId(group);
            participants.insert(CONTEXT, participant);
        }
        Map<String, String> params = Collections.singletonMap("city", "Oslo");
        List<GroupCase2ParticipantParticipant2Role> bag = Arrays.asList(new GroupCase2ParticipantParticipant2Role("eva", "judge"));
        Case template = newCase("SEARCH");
        template.setProperties(null);
        // The range starts at the first case's creation time and ends now, so it covers all three
        // inserts.
        CaseDate from = new CaseDate(found[0].getCreated());
        CaseDate to = new CaseDate(new Date());

        // Every filter at once: params with AND, the shared document and series, and the range on
        // CREATED; all three cases match.
        assertEquals(ids(Arrays.asList(found)), ids(cases.searchInDB(CONTEXT, params, "AND", "obj-4100", "series-4100", null, template,
                from, to, DateAction.CREATED, false, null).getDtos()));
        // The eva/judge bag narrows the result to the two cases in her groups, with the range now
        // on UPDATED and no upper bound.
        assertEquals(ids(Arrays.asList(found[0], found[1])), ids(cases.searchInDB(CONTEXT, params, null, "obj-4100", null, bag, template,
                from, null, DateAction.UPDATED, null, null).getDtos()));
        // With only the bag and true in the flag argument, found[1] alone is expected.
        assertEquals(ids(Arrays.asList(found[1])), ids(cases.searchInDB(CONTEXT, null, null, null, null, bag, template,
                null, null, null, true, null).getDtos()));
        // An unknown document object id matches no case.
        assertEquals(0, cases.searchInDB(CONTEXT, params, null, "obj-none", null, null, template, null, null, null, null, null).getTotalCount());
        // One millisecond before the first creation time, so using it as the upper bound on
        // CREATED excludes all three cases.
        CaseDate beforeFirst = new CaseDate(new Date(found[0].getCreated().getTime() - 1));
        assertEquals(0, cases.searchInDB(CONTEXT, params, null, null, null, null, template, null, beforeFirst, DateAction.CREATED, null, null).getTotalCount());
    }

    @Test
    public void searchInDbModeOrMatchesAnyParameter() throws Exception {
        ICaseAction cases = client(ICaseAction.class);
        Long red = cases.insert(CONTEXT, newCase("MODE", "color", "red", "size", "S"), false).getDto().getId();
        Long blue = cases.insert(CONTEXT, newCase("MODE", "color", "blue", "size", "L"), false).getDto().getId();
        Map<String, String> params = new HashMap<>();
        params.put("color", "red");
        params.put("size", "L");
        Case template = newCase("MODE");
        template.setProperties(null);
        // OR matches red on color and blue on size L, in insertion order; AND needs both, which
        // neither case has.
        assertEquals(Arrays.asList(red, blue), ids(cases.searchInDB(CONTEXT, params, "OR", null, null, null, template, null, null, null, null, null).getDtos()));
        assertEquals(0, cases.searchInDB(CONTEXT, params, "AND", null, null, null, template, null, null, null, null, null).getTotalCount());
    }

    @Test
    public void subCaseLinksAreFoundAndRemoved() throws Exception {
        ICase2SubCaseAction links = client(ICase2SubCaseAction.class);
        Long firstLink = null;
        // Three links under parent 4200: 4201 and 4202 on parties, 4203 on witnesses; firstLink
        // keeps the id from the first insert.
        for (long sub : new long[] { 4201L, 4202L, 4203L }) {
            Case2SubCase link = new Case2SubCase();
            link.setParentCaseId(4200L);
            link.setFieldName(sub == 4203L ? "witnesses" : "parties");
            link.setSubCaseId(sub);
            Long id = links.insert(CONTEXT, link).getDto().getId();
            firstLink = firstLink == null ? id : firstLink;
        }
        assertEquals(firstLink, links.findFirstReferenceByParentCaseIdAndFieldName(CONTEXT, 4200L, "parties").getDto().getId());
        assertEquals(Long.valueOf(4202L), links.findReferenceByKnownRelationShip(CONTEXT, 4200L, "parties", 4202L).getDto().getSubCaseId());
        // Of the candidates only 4202 is linked under parties: 4203 is under witnesses and 9 is
        // not linked at all.
        assertEquals(Arrays.asList(4202L), links.checkSubCaseIdByParentCaseIdAndFieldName(CONTEXT, 4200L, "parties", Arrays.asList(4202L, 4203L, 9L)).getDtos());
        assertEquals(Arrays.asList(4201L, 4202L), links.findSubCaseIdsByParentCaseIdAndFieldName(CONTEXT, 4200L, "parties").getDtos());
        assertEquals(2, links.findReferencesByParentCaseIdAndFieldName(CONTEXT, 4200L, "parties", null).getTotalCount());
        assertEquals(3, links.findAllReferenceIdsByParentCaseId(CONTEXT, 4200L).getDtos().size());
        // Each removal count depends on the ones before: removing the first link leaves 4202 on
        // parties, removeSubCase deletes it (1), parties is then empty (0), and only the witnesses
        // link remains for removeSubCasesAll (1).
        assertEquals(WsStatus.OK, links.removeByReferenceId(CONTEXT, firstLink).getCode());
        assertEquals(Long.valueOf(1), links.removeSubCase(CONTEXT, 4200L, "parties", 4202L).getValue());
        assertEquals(Long.valueOf(0), links.removeSubCasesList(CONTEXT, 4200L, "parties").getValue());
        assertEquals(Long.valueOf(1), links.removeSubCasesAll(CONTEXT, 4200L).getValue());
    }

    @Test
    public void documentsKeepTheirVersions() throws Exception {
        ICaseDocumentAction documents = client(ICaseDocumentAction.class);
        // Case 4300 gets A versions 1 and 2 and B version 1; case 4301 gets A version 3, which
        // must not count as the last A of case 4300.
        documents.insertBag(CONTEXT, Arrays.asList(document(4300L, "a1", "A", 1), document(4300L, "a2", "A", 2),
                document(4300L, "b1", "B", 1), document(4301L, "a3", "A", 3)));
        assertEquals("a2", documents.findLastVersionByCaseIdAndSeries(CONTEXT, 4300L, "A").getDto().getObjectId());
        // The probe carries only case id and series, with object id null and version 0, and is
        // still expected to find a2.
        assertEquals("a2", documents.findLastVersionByCaseAndVersionSeries(CONTEXT, document(4300L, null, "A", 0)).getDto().getObjectId());
        assertEquals(2, documents.findAllVersionsByCaseAndVersionSeries(CONTEXT, document(4300L, null, "A", 0)).getDtos().size());
        // One last version per series, a2 for A and b1 for B, sorted so the assertion does not
        // depend on the order returned.
        assertEquals(Arrays.asList("a2", "b1"), documents.findLastVersionsByCaseId(CONTEXT, 4300L).getDtos().stream()
                .map(CaseDocument::getObjectId).sorted().collect(Collectors.toList()));
        assertEquals(3, documents.findAllVersionsByCaseId(CONTEXT, 4300L).getDtos().size());
        // Series A spans both cases; keeping case ids from 4300 up counts a1, a2 and a3.
        assertEquals(3, documents.findAllCasesByVersionSeries(CONTEXT, "A").getDtos().stream().filter(d -> d.getCaseId() >= 4300L).count());
        assertEquals(Long.valueOf(4301L), documents.findByObjectId(CONTEXT, "a3").getDtos().get(0).getCaseId());
        // Reusing object id a1, and inserting with no object id, are both expected to answer
        // ERROR.
        assertEquals(WsStatus.ERROR, documents.insert(CONTEXT, document(4300L, "a1", "A", 9)).getCode());
        assertEquals(WsStatus.ERROR, documents.insert(CONTEXT, document(4300L, null, "A", 9)).getCode());
        // The pair's name is the caseId/objectId key passed in.
        assertEquals("4300/a1", documents.loadNameValuePair(CONTEXT, "4300/a1", null).getDto().getName());
    }

    @Test
    public void lastUpdatedBufferFollowsCaseWrites() throws Exception {
        ICaseAction cases = client(ICaseAction.class);
        Case c = cases.insert(CONTEXT, newCase("BUFFER"), false).getDto();
        ICaseLastUpdatedBufferAction buffer = client(ICaseLastUpdatedBufferAction.class);
        // The -1 id has no buffer entry, so the single entry returned belongs to this case.
        CaseLastUpdatedBuffer entry = buffer.findLastModifiedByCaseIds(CONTEXT, Arrays.asList(c.getId(), -1L)).getDtos().get(0);
        assertEquals(c.getLastUpdated(), entry.getLastUpdated());
        // The pause lets the update's lastUpdated differ from the insert's, so the next equality
        // shows the buffer followed the update and not just the insert.
        Thread.sleep(5);
        Date updated = cases.update(CONTEXT, c, false).getDto().getLastUpdated();
        assertEquals(updated, buffer.findLastModifiedByCaseIds(CONTEXT, Arrays.asList(c.getId())).getDtos().get(0).getLastUpdated());
    }
}
