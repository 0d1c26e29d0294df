/*
 * Declares template insert, update, delete and lookups, plus fetching a template's message text by
 * id, listing one event's templates, and running a caller-supplied contact query limited to a
 * comma-separated id list.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.CommunicationTemplateDTO;

import java.util.List;

public interface ICommunicationTemplateDao {

	public int saveCommunicationTemplate(CommunicationTemplateDTO communicationTemplate);

	public int updateCommunicationTemplate(CommunicationTemplateDTO communicationTemplate);

	public int deleteCommunicationTemplate(CommunicationTemplateDTO communicationTemplate);

	public CommunicationTemplateDTO getCommunicationTemplateById(int id);

	public List<CommunicationTemplateDTO> getCommunicationTemplate();

	public String getMessageTemplateDetail(int id);

	public List<CommunicationTemplateDTO> getCommTemplateByEvent(int eventId);

	public List<String> getGroupContactList(String query, String roleIds);
}
