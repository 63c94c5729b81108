/*
 * Returns a list of CaseLastUpdatedBuffer records with a status, and @XmlSeeAlso makes JAXB bind
 * the element class that the generic list type would hide.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import javax.xml.bind.annotation.XmlSeeAlso;

import pro.zentarel.mercury.entities.data.CaseLastUpdatedBuffer;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

@XmlSeeAlso(CaseLastUpdatedBuffer.class)
public class WsStatusWithCaseLastUpdatedBufferDtos extends WsStatusWithDtos<CaseLastUpdatedBuffer> {
}
