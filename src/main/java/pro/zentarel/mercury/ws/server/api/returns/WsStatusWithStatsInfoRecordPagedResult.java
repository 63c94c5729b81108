/*
 * One page of StatsInfoRecord rows with the total count and status, registered with JAXB by
 * @XmlSeeAlso.
 */
package pro.zentarel.mercury.ws.server.api.returns;

import javax.xml.bind.annotation.XmlSeeAlso;

import pro.zentarel.mercury.dto.StatsInfoRecord;

@XmlSeeAlso(StatsInfoRecord.class)
public class WsStatusWithStatsInfoRecordPagedResult extends WsStatusWithPagedResult<StatsInfoRecord> {
}
