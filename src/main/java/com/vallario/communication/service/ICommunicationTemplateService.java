/*
 * Declares template management: saving, updating, deleting, listing and fetching by id, plus
 * reading a message body by id and the templates tied to an event.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationTemplateDTO;

import java.util.List;

public interface ICommunicationTemplateService {
	
	public int saveCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO);
	
	public int updateCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO);
	
	public int deleteCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO);
	
	public CommunicationTemplateDTO getCommunicationTemplateById(int id);

	public List<CommunicationTemplateDTO> getCommunicationTemplate();

	public String getMessageTemplateDetail(int id);

	public List<CommunicationTemplateDTO> getCommTemplateByEvent(int eventId);

	/**
	 * Returns the contacts of the given groups as one comma-separated string, choosing email
	 * addresses or mobile numbers by template type.
	 */
	public String getGroupContactList(String groupIds,String templateType);
}
