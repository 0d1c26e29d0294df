/*
 * Declares listing, saving, updating and deleting of communication mediums, plus lookup of one
 * medium by id.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.util.List;

public interface ICommunicationMediumService {

	public List<CommunicationMediumDTO> getCommunicationMedium();

	public int saveCommunicationMedium(CommunicationMediumDTO communicationMedium);

	public int updateCommMedium(CommunicationMediumDTO communicationMedium);

	public int deleteCommMedium(CommunicationMediumDTO communicationMedium);

	public CommunicationMediumDTO getCommunicationMediumById(int id);

	/**
	 * Finds a medium by its name rather than its id, for callers that hold only the name.
	 */
	public CommunicationMediumDTO getCommMediumByMedium(String communicationMediumName);
}
