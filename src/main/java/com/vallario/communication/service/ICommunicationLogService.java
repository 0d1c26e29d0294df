/*
 * Declares storage operations for communication log entries: saving one, reading it by id, and
 * updating either the whole entry or only its status.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationLogDTO;

public interface ICommunicationLogService {

	public int saveCommunicationLog(CommunicationLogDTO communicationLogDTO);

	public CommunicationLogDTO getCommunicationLogById(int id);

	public int updateCommunicationLog(CommunicationLogDTO communicationLog);

	public int updateCommunicationLogStatus(CommunicationLogDTO communicationLog);
}
