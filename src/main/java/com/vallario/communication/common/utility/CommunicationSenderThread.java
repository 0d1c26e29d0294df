package com.vallario.communication.common.utility;

import com.vallario.communication.common.constant.CommConstants;
import com.vallario.communication.service.ICommunicationLogService;
import com.vallario.communication.service.ICommunicationSenderService;
import com.vallario.communication.service.ICommunicationTemplateService;
import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Sends the communication templates of an event log. One instance serves every event log:
 * setEventLog queues it and each run handles the next one queued.
 */
@Component
public class CommunicationSenderThread implements Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationSenderThread.class);

	@Autowired
	private ICommunicationTemplateService communicationTemplateService;

	@Autowired
	private ICommunicationLogService communicationLogService;

	@Autowired
	private ICommunicationSenderService communicationSenderService;

	private final Queue<EventLogDTO> eventLogQueue = new ConcurrentLinkedQueue<>();

	public void setEventLog(EventLogDTO eventLog) {
		eventLogQueue.add(eventLog);
	}

	@Override
	public void run() {
		EventLogDTO eventLog = eventLogQueue.poll();
		if (eventLog == null) {
			return;
		}
		for (CommunicationTemplateDTO communicationTemplate : communicationTemplateService.getCommTemplateByEvent(eventLog.getEventId())) {
			CommunicationLogDTO communicationLog = new CommunicationLogDTO();
			try {
				communicationTemplate.setContactIds(communicationTemplateService.getGroupContactList(
						communicationTemplate.getReceipientGroups(), communicationTemplate.getMediumName()));
				communicationLog.setCommTemplateId(communicationTemplate.getId());
				communicationLog.setEventId(eventLog.getEventId());
				communicationLog.setContactIds(communicationTemplate.getContactIds());
				communicationLog.setMsgTemplate(communicationTemplate.getMsgTemplate());
				communicationLog.setStatus(CommConstants.STATUS_PENDING);
				communicationLog.setId(communicationLogService.saveCommunicationLog(communicationLog));

				boolean isSent = communicationSenderService.sendCommunicationNotication(communicationTemplate, communicationLog, communicationLog.getId());
				communicationLog.setStatus(isSent ? CommConstants.STATUS_SENT : CommConstants.STATUS_FAILED);
			} catch (Exception e) {
				LOGGER.error("Error in send communication template " + communicationTemplate.getId() + " -- " + e.getMessage());
				communicationLog.setStatus(CommConstants.STATUS_FAILED);
			}
			if (communicationLog.getId() > 0) {
				communicationLogService.updateCommunicationLog(communicationLog);
			}
		}
	}
}
