/*
 * Declares list, lookup, insert, update and delete operations for communication languages; writes
 * return an int, and each single lookup returns one DTO, found by code and name or by id.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.CommunicationLanguageDTO;

import java.util.List;

public interface ICommunicationLanguageDao {

	public List<CommunicationLanguageDTO> getCommunicationLanguage();

	public int saveCommunicationLanguage(CommunicationLanguageDTO communicationLanguage);

	public int updateCommunicationLanguage(CommunicationLanguageDTO communicationLanguage);

	public int deleteCommunicationLanguage(CommunicationLanguageDTO communicationLanguage);

	public CommunicationLanguageDTO getCommunicationLanguageByName(String languageCode, String languageName);

	public CommunicationLanguageDTO getCommunicationLanguageById(int id);

}
