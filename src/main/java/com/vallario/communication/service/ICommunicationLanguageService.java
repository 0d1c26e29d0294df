/*
 * Declares the operations on communication languages: listing all of them, saving, updating and
 * deleting one, and fetching one by id.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationLanguageDTO;

import java.util.List;

public interface ICommunicationLanguageService {

	public List<CommunicationLanguageDTO> getCommunicationLanguage();
	
	public int saveCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO);

	public int updateCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO);
	
	public int deleteCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO);

	/**
	 * Finds one language by matching both its code and its name.
	 */
	public CommunicationLanguageDTO getCommunicationLanguageByName(String languageCode, String languageName);
	
	public CommunicationLanguageDTO getCommunicationLanguageById(int id);
}
