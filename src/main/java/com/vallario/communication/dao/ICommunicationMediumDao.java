/*
 * Declares list, insert, update, delete and single lookups for communication media; a medium is
 * found by its numeric id or by its name, and writes return an int.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.util.List;

public interface ICommunicationMediumDao {

	public List<CommunicationMediumDTO> getCommunicationMedium();

	public int saveCommunicationMedium(CommunicationMediumDTO communicationMediumDTO);

	public int updateCommunicationMedium(CommunicationMediumDTO communicationMedium);

	public int deleteCommunicationMedium(CommunicationMediumDTO communicationMedium);

	public CommunicationMediumDTO getCommunicationMediumById(int id);

	public CommunicationMediumDTO getCommunicationMediumByName(String communicationMedium);

}
