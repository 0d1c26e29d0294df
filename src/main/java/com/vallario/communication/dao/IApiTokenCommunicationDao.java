/*
 * Declares the single write operation that stores an API token record.
 */
package com.vallario.communication.dao;

import com.vallario.communication.web.dto.ApiTokenCommunicationDTO;

public interface IApiTokenCommunicationDao {

	public int saveToken(ApiTokenCommunicationDTO apiTokenCommunication);
}
