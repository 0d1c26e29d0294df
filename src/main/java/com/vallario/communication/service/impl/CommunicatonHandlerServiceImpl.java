/*
 * Polls, on a fixed delay, for automatic events addressed to the communication handler. Each event
 * is marked used and handed to a CommunicationSenderThread run on the shared thread pool, so
 * sending happens off the scheduler thread. The event must be set on the thread before it is
 * queued.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.common.utility.CommunicationSenderThread;
import com.vallario.communication.service.ICommunicatonHandlerService;
import com.vallario.event.common.utility.EventCategory;
import com.vallario.event.common.utility.EventHandlers;
import com.vallario.event.service.IEventLogService;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service
public class CommunicatonHandlerServiceImpl implements ICommunicatonHandlerService {
	
	private static final Logger LOGGER=LoggerFactory.getLogger(CommunicatonHandlerServiceImpl.class);

	@Autowired
	private IEventLogService eventLogService;
	
	@Autowired
	private ThreadPoolTaskExecutor taskExecutor;
	
	/**
	 * A fresh instance is fetched per event through getObject instead of injecting one once;
	 * separate senders per event depend on the bean not being a singleton.
	 */
	@Autowired
	private ObjectProvider<CommunicationSenderThread> commSenderThreadProvider;
     
	/**
	 * The next run starts the configured delay after this one returns; because sending is queued
	 * to the pool, a run ends once its events are queued, not sent.
	 */
	@Scheduled(fixedDelayString = "${communication.handler.delay}")
	public void handleCommunicationEvent() {
		try {
			List<EventLogDTO> eventLogList=eventLogService.getCommunicationEventLog(EventCategory.AUTOMATIC.getEventCategory()
					, EventHandlers.COMMUNICATION.getEventHandler());
			for(EventLogDTO eventLog : eventLogList) {	
				// The event is marked used before its task is queued, so the mark does not wait on
				// the outcome of the send.
				eventLogService.markUsedEvent(eventLog.getId());
				CommunicationSenderThread commSenderThread=commSenderThreadProvider.getObject();
				commSenderThread.setEventLog(eventLog);
				taskExecutor.execute(commSenderThread);
			}
		} catch (Exception e) {
			// Any exception stops the loop for this run and is only logged, so the method returns
			// normally.
			LOGGER.error("Error in Send User Event Notification -- "+e.getMessage());
		}
	}
	
}
