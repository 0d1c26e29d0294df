package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommunicationLogDao;
import com.vallario.communication.service.ICommunicationLogService;
import com.vallario.communication.web.dto.CommunicationLogDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationLogServiceImpl implements ICommunicationLogService {

	@Autowired
	private ICommunicationLogDao CommunicationLogDao;

	@Override
	public int saveCommunicationLog(CommunicationLogDTO communicationLogDTO) {
		return CommunicationLogDao.saveCommunicationLog(communicationLogDTO);
	}

	@Override
	public CommunicationLogDTO getCommunicationLogById(int id) {
		return CommunicationLogDao.getCommunicationLogById(id);
	}

	@Override
	public int updateCommunicationLog(CommunicationLogDTO communicationLog) {
		return CommunicationLogDao.updateCommunicationLog(communicationLog);
	}

	@Override
	public int updateCommunicationLogStatus(CommunicationLogDTO communicationLog) {
		return CommunicationLogDao.updateCommunicationLogStatus(communicationLog);
	}
}
