/*
 * Serves communication templates: most methods delegate directly to the template DAO. The group
 * contact lookup takes its query text from a system parameter chosen by template type, runs it
 * through the DAO with the group ids, and joins the result into one comma-separated string of the
 * kind the sender service splits into email recipients.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommunicationTemplateDao;
import com.vallario.communication.service.ICommunicationTemplateService;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationTemplateServiceImpl implements ICommunicationTemplateService {

	@Autowired
	private ICommunicationTemplateDao communicationTemplateDao;
	
	/**
	 * Injected as the concrete class rather than its interface; used only to read the contact
	 * query parameters.
	 */
	@Autowired
	private CommAppPropertiesServiceImpl commAppPropertiesService;
	

	@Override
	public List<CommunicationTemplateDTO> getCommunicationTemplate() {
		return communicationTemplateDao.getCommunicationTemplate();
	}

	@Override
	public int saveCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO) {
		return communicationTemplateDao.saveCommunicationTemplate(communicationTemplateDTO);
	}

	@Override
	public int updateCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO) {
		return communicationTemplateDao.updateCommunicationTemplate(communicationTemplateDTO);
	}

	@Override
	public int deleteCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO) {
		return communicationTemplateDao.deleteCommunicationTemplate(communicationTemplateDTO);
	}

	@Override
	public CommunicationTemplateDTO getCommunicationTemplateById(int id) {
		return communicationTemplateDao.getCommunicationTemplateById(id);
	}

	@Override
	public String getMessageTemplateDetail(int id) {
		return communicationTemplateDao.getMessageTemplateDetail(id);
	}

	@Override
	public List<CommunicationTemplateDTO> getCommTemplateByEvent(int eventId) {
		return communicationTemplateDao.getCommTemplateByEvent(eventId);
	}

	@Override
	public String getGroupContactList(String groupIds,String templateType) {
		
		// The DAO receives the stored query text together with the unchanged group ids.
		String  query = getGroupContactQuery(templateType);
		List<String> contactList=communicationTemplateDao.getGroupContactList(query,groupIds);
		// Contacts are joined with commas: ["a@x","b@y"] gives "a@x,b@y", and an empty list gives
		// "".
		return  String.join(",", contactList);
	}
	
	private String getGroupContactQuery(String templateType) {
		// Only the exact types "Email" and "SMS" select a stored query; null, empty or any other
		// type returns the empty string, and a missing parameter does too.
		if(StringUtils.isNotEmpty(templateType) && templateType.equals("Email")) {
			return commAppPropertiesService.getSystemParamValueByName("commTemplateUserEmailQuery");
		} else if(StringUtils.isNotEmpty(templateType) && templateType.equals("SMS")) {
			return commAppPropertiesService.getSystemParamValueByName("commTemplateUserMNQuery");
		}else {
			return "";
		}
	}
}
