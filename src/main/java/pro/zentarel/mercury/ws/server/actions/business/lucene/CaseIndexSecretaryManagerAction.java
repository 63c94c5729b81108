/*
 * Updates the case search index on one daemon thread: wakeupSecretary queues a run, and runs
 * execute one at a time in the order they were asked for. A run walks the last-updated buffer,
 * indexes each listed case still in the case table, drops from the index each listed id with no
 * case, then refreshes the index. lastRun holds the start time of the last run that succeeded, so
 * the next run picks up every entry updated from that moment on.
 */
package pro.zentarel.mercury.ws.server.actions.business.lucene;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import pro.zentarel.mercury.business.lucene.CaseIndex;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.CaseLastUpdatedBuffer;
import pro.zentarel.mercury.ws.server.actions.RootAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.business.lucene.ICaseIndexSecretaryManagerAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithStringValue;

/**
 * The index secretary: each run indexes every case whose last-updated buffer entry is not older
 * than the start of the previous run, and drops the cases removed since.
 */
public class CaseIndexSecretaryManagerAction extends RootAction implements ICaseIndexSecretaryManagerAction {

    private static final Logger LOG = Logger.getLogger(CaseIndexSecretaryManagerAction.class.getName());

    private final Map<Long, Case> cases;
    private final Map<Long, CaseLastUpdatedBuffer> buffer;
    private final CaseIndex index;
    private final ExecutorService secretary = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "case-index-secretary");
        thread.setDaemon(true);
        return thread;
    });
    /** Runs asked for and not yet finished. */
    private final AtomicInteger runs = new AtomicInteger();
    private volatile Date lastRun;

    public CaseIndexSecretaryManagerAction(Store store, CaseIndex index) {
        this.cases = store.table(Case.class);
        this.buffer = store.table(CaseLastUpdatedBuffer.class);
        this.index = index;
    }

    public WsStatus wakeupSecretary(Context context) {
        // Counting before queuing makes isWorking report true as soon as this call returns. The
        // finally lowers the count even when the run throws.
        runs.incrementAndGet();
        secretary.execute(() -> {
            try {
                run();
            } finally {
                runs.decrementAndGet();
            }
        });
        return ok(WsStatus.class);
    }

    public WsStatusWithStringValue isWorking(Context context) {
        return value(WsStatusWithStringValue.class, String.valueOf(runs.get() > 0));
    }

    private void run() {
        // Taken before the walk, so a case updated while the run is in progress falls at or after
        // the new lastRun and is handled again next time.
        Date started = new Date();
        try {
            for (CaseLastUpdatedBuffer entry : buffer.values()) {
                // The first run, with no lastRun, handles every entry. An entry updated exactly at
                // lastRun is not before it, so it is handled again.
                if (lastRun == null || !entry.getLastUpdated().before(lastRun)) {
                    Case changed = cases.get(entry.getCaseId());
                    if (changed == null) {
                        index.remove(entry.getCaseId());
                    } else {
                        index.index(changed);
                    }
                }
            }
            index.refresh();
            // Set only after refresh succeeds. On any exception it keeps its old value, so the
            // next run covers the same window again.
            lastRun = started;
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Indexing the cases failed", e);
        }
    }
}
