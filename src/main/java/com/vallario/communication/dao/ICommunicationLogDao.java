/*
 * Declares insert, update, fetch-by-id and status-update operations for communication log records;
 * writes return an int and the lookup returns a DTO.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.CommunicationLogDTO;

public interface ICommunicationLogDao {

	public int saveCommunicationLog(CommunicationLogDTO communicationLog);

	public int updateCommunicationLog(CommunicationLogDTO communicationLog);

	public CommunicationLogDTO getCommunicationLogById(int id);

	public int updateCommunicationLogStatus(CommunicationLogDTO communicationLog);

}
