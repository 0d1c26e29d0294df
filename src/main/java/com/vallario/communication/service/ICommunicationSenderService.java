/*
 * Declares one call that delivers a template's message over the template's medium and reports
 * whether delivery succeeded.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;

public interface ICommunicationSenderService {

	public boolean sendCommunicationNotication(CommunicationTemplateDTO communicationTemplate, CommunicationLogDTO communicationLog,int communicatonLogId);
}
