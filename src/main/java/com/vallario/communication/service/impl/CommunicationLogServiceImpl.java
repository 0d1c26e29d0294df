/*
 * Forwards each communication-log operation unchanged to the log DAO, adding no checks or
 * conversion, so the int results and any failures come straight from the DAO.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommunicationLogDao;
import com.vallario.communication.service.ICommunicationLogService;
import com.vallario.communication.web.dto.CommunicationLogDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationLogServiceImpl implements ICommunicationLogService {

	@Autowired
	private ICommunicationLogDao communicationLogDao;

	@Override
	public int saveCommunicationLog(CommunicationLogDTO communicationLogDTO) {
		return communicationLogDao.saveCommunicationLog(communicationLogDTO);
	}

	@Override
	public CommunicationLogDTO getCommunicationLogById(int id) {
		return communicationLogDao.getCommunicationLogById(id);
	}

	@Override
	public int updateCommunicationLog(CommunicationLogDTO communicationLog) {
		return communicationLogDao.updateCommunicationLog(communicationLog);
	}

	/**
	 * Kept apart from updateCommunicationLog and routed to its own DAO call; which columns each
	 * one writes is decided in the DAO.
	 */
	@Override
	public int updateCommunicationLogStatus(CommunicationLogDTO communicationLog) {
		return communicationLogDao.updateCommunicationLogStatus(communicationLog);
	}
}
