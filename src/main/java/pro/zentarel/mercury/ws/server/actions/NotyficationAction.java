/*
 * Turns a notification type and optional text into a LoggerEvent stamped with the current time and
 * the caller's user name. It hands the event to the LoggerEventAction's insert and answers with a
 * new WsStatus carrying the insert's code and message.
 */
package pro.zentarel.mercury.ws.server.actions;

import java.util.Date;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.LoggerEvent;
import pro.zentarel.mercury.logic.api.NotyficationType;
import pro.zentarel.mercury.ws.server.actions.data.LoggerEventAction;
import pro.zentarel.mercury.ws.server.api.actions.INotyficationAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;

/**
 * Records each notification as a LoggerEvent.
 */
public class NotyficationAction extends RootAction implements INotyficationAction {

    private final LoggerEventAction loggerEvents;

    public NotyficationAction(LoggerEventAction loggerEvents) {
        this.loggerEvents = loggerEvents;
    }

    public WsStatus sendNotyfication(Context context, NotyficationType notType) {
        return sendNotyficationWithContent(context, notType, null);
    }

    public WsStatus sendNotyficationWithContent(Context context, NotyficationType notType, String content) {
        LoggerEvent event = new LoggerEvent();
        event.setLevel(notType == null ? null : notType.name());
        // With no content the message is the level, so an event for a type named X with null
        // content gets the message X. A null type with null content leaves both fields null.
        event.setMessage(content == null ? event.getLevel() : content);
        event.setUserName(context == null ? null : context.getUserName());
        event.setDate(new Date());
        WsStatus inserted = loggerEvents.insert(context, event);
        return new WsStatus(inserted.getCode(), inserted.getMessage());
    }
}
