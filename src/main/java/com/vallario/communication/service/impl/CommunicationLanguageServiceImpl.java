/*
 * Passes each communication-language operation straight through to the language DAO. It adds no
 * checks, caching or conversion, so validation and the meaning of the int results belong to the
 * DAO.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommunicationLanguageDao;
import com.vallario.communication.service.ICommunicationLanguageService;
import com.vallario.communication.web.dto.CommunicationLanguageDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationLanguageServiceImpl implements ICommunicationLanguageService {

	/**
	 * The only collaborator; every method below is a one-line delegate to it.
	 */
	@Autowired
	private ICommunicationLanguageDao communicationLanguageDao;

	@Override
	public List<CommunicationLanguageDTO> getCommunicationLanguage() {
		return communicationLanguageDao.getCommunicationLanguage();
	}

	@Override
	public int saveCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO) {
		// The int comes straight from the DAO and is not checked here for success.
		return communicationLanguageDao.saveCommunicationLanguage(commLanguageDTO);
	}

	@Override
	public int updateCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO) {
		return communicationLanguageDao.updateCommunicationLanguage(commLanguageDTO);
	}

	@Override
	public int deleteCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO) {
		return communicationLanguageDao.deleteCommunicationLanguage(commLanguageDTO);
	}

	/**
	 * Code and name go through unchanged; whatever the DAO returns, null included, reaches the
	 * caller as is.
	 */
	@Override
	public CommunicationLanguageDTO getCommunicationLanguageByName(String languageCode, String languageName) {
		return communicationLanguageDao.getCommunicationLanguageByName(languageCode,languageName);
	}

	@Override
	public CommunicationLanguageDTO getCommunicationLanguageById(int id) {
		return communicationLanguageDao.getCommunicationLanguageById(id);
	}
}
