/*
 * Forwards each communication-medium operation to the medium DAO without checks or conversion.
 * Several service names differ from the DAO names they call, so search by the DAO name when
 * tracing behaviour.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommunicationMediumDao;
import com.vallario.communication.service.ICommunicationMediumService;
import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationMediumServiceImpl implements ICommunicationMediumService {

	@Autowired
	private ICommunicationMediumDao communicationMediumDao; 
	
	@Override
	public int saveCommunicationMedium(CommunicationMediumDTO communicationMedium) {
		return communicationMediumDao.saveCommunicationMedium(communicationMedium);
	}

	/**
	 * Maps to updateCommunicationMedium in the DAO; deleteCommMedium and getCommMediumByMedium are
	 * renamed the same way.
	 */
	@Override
	public int updateCommMedium(CommunicationMediumDTO communicationMedium) {
		return communicationMediumDao.updateCommunicationMedium(communicationMedium);
	}

	@Override
	public int deleteCommMedium(CommunicationMediumDTO communicationMedium) {
		return communicationMediumDao.deleteCommunicationMedium(communicationMedium);
	}

	@Override
	public CommunicationMediumDTO getCommMediumByMedium(String communicationMediumName) {
		// The name is passed through untouched, so matching rules such as case are the DAO's.
		return communicationMediumDao.getCommunicationMediumByName(communicationMediumName);
	}

	@Override
	public List<CommunicationMediumDTO> getCommunicationMedium() {
		return communicationMediumDao.getCommunicationMedium();
	}

	@Override
	public CommunicationMediumDTO getCommunicationMediumById(int id) {
		return communicationMediumDao.getCommunicationMediumById(id);
	}

}
