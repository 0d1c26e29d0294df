/*
 * Sends every communication template attached to one event. For each template it looks up the
 * recipients' contact ids, stores a Pending log, hands the template and the log to the sender
 * service, and records Sent or Failed on that log. setEventLog must be called before run. As a
 * prototype bean, each instance runs on its own event log. A failure on one template is caught and
 * logged, so the loop goes on to the next template.
 */
package com.vallario.communication.common.utility;

import com.vallario.communication.common.constant.CommConstants;
import com.vallario.communication.service.ICommunicationLogService;
import com.vallario.communication.service.ICommunicationSenderService;
import com.vallario.communication.service.ICommunicationTemplateService;
import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;
import com.vallario.event.web.dto.EventLogDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Sends the communication templates of an event log: a new instance for each event log.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class CommunicationSenderThread implements Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationSenderThread.class);

	@Autowired
	private ICommunicationTemplateService communicationTemplateService;

	@Autowired
	private ICommunicationLogService communicationLogService;

	@Autowired
	private ICommunicationSenderService communicationSenderService;

	/**
	 * Set once before run; run reads only its event id.
	 */
	private EventLogDTO eventLog;

	public void setEventLog(EventLogDTO eventLog) {
		this.eventLog = eventLog;
	}

	@Override
	public void run() {
		for (CommunicationTemplateDTO communicationTemplate : communicationTemplateService.getCommTemplateByEvent(eventLog.getEventId())) {
			CommunicationLogDTO communicationLog = new CommunicationLogDTO();
			try {
				// Contacts are looked up for the template's recipient groups and medium, then
				// stored on both the template and the log.
				communicationTemplate.setContactIds(communicationTemplateService.getGroupContactList(
						communicationTemplate.getReceipientGroups(), communicationTemplate.getMediumName()));
				communicationLog.setCommTemplateId(communicationTemplate.getId());
				communicationLog.setEventId(eventLog.getEventId());
				communicationLog.setContactIds(communicationTemplate.getContactIds());
				communicationLog.setMsgTemplate(communicationTemplate.getMsgTemplate());
				communicationLog.setStatus(CommConstants.STATUS_PENDING);
				// The log is saved as Pending before sending, so the sender gets its id and there
				// is a row to update afterwards.
				communicationLog.setId(communicationLogService.saveCommunicationLog(communicationLog));

				boolean isSent = communicationSenderService.sendCommunicationNotication(communicationTemplate, communicationLog, communicationLog.getId());
				communicationLog.setStatus(isSent ? CommConstants.STATUS_SENT : CommConstants.STATUS_FAILED);
			} catch (Exception e) {
				LOGGER.error("Error in send communication template " + communicationTemplate.getId() + " -- " + e.getMessage());
				communicationLog.setStatus(CommConstants.STATUS_FAILED);
			}
			// Only a log whose save returned an id above zero is updated, so a failure before the
			// save sends no update.
			if (communicationLog.getId() > 0) {
				communicationLogService.updateCommunicationLog(communicationLog);
			}
		}
	}
}
