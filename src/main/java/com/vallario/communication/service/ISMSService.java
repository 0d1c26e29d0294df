/*
 * Declares sending one SMS, with the log entry and its id passed alongside, returning success.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.SMSSenderDTO;

public interface ISMSService {
	
	public boolean sendSMS(SMSSenderDTO smsSender, CommunicationLogDTO communicationLog,int communicatonLogId);

}
