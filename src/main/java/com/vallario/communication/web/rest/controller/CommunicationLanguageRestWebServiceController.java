/*
 * REST endpoints to list, add, edit and delete communication languages. Each handler first checks
 * the token and deviceId headers with the inherited validateToken. Add, edit and delete then
 * validate the body by access type before calling the language service. Every outcome returns HTTP
 * 200, so clients must read the SUCCESS or FAILURE status and the message inside the body. The
 * inherited setWebServieResponse and getApiResponse build those bodies.
 */
package com.vallario.communication.web.rest.controller;

import com.vallario.communication.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.communication.service.ICommunicationLanguageService;
import com.vallario.communication.web.dto.CommunicationLanguageDTO;
import com.vallario.communication.web.dto.WebServiceResponseCommunicationDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * This class handles requests for communication Language
 * 
 */

@RestController
@RequestMapping(value = "/rest/webservices/communicationLanguage")
public class CommunicationLanguageRestWebServiceController extends RestWebCommunicationServiceController {

	/**
	 * Service that performs the language queries and writes, and returns the result codes checked
	 * below.
	 */
	@Autowired
	private ICommunicationLanguageService communicationLanguageService;

	/**
	 * API For getting List of communication Language
	 * 
	 * @param deviceId
	 * @param token
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseCommunicationDTO> getCommunicationLanguageList(
			@RequestHeader(value = "deviceId") final String deviceId, @RequestHeader(value = "token") String token)
			throws Exception {

		// An empty response object that setWebServieResponse fills with the message, payload and
		// status for whichever branch is taken.
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
		if(validateToken(token,deviceId)){
			List<CommunicationLanguageDTO> commLanguage = communicationLanguageService.getCommunicationLanguage();
			// The list goes under the key communicationLanguageList, and the status is "SUCCESS".
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "communicationLanguageList", commLanguage), "success".toUpperCase()));
		}else{
			// A failed token check is still reported with HTTP 200. The failure shows only in the
			// body's message and its "FAILURE" status.
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null,"failure".toUpperCase()));
		}

	}

	/**
	 * API for Adding communication Language
	 * 
	 * @param deviceId
	 * @param token
	 * @param commLanguageDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseCommunicationDTO> addCommunicationLanguage(
			@RequestHeader(value = "deviceId") final String deviceId, @RequestHeader(value = "token") String token,
			@RequestBody final CommunicationLanguageDTO commLanguageDTO) throws Exception {

		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
		if(validateToken(token,deviceId)){
			// Access type 1 needs a non-empty name, description and language code, and no id,
			// since the record is new.
			if (validateCommunicationLanguage(commLanguageDTO, 1)) {
				int isInsert = communicationLanguageService.saveCommunicationLanguage(commLanguageDTO);			
				// Turning the service's result code into a response is delegated, so add gives
				// distinct messages for an insert and for a duplicate.
				return redirectCommunicationLanguageAPIResponse(isInsert, webServiceResponse, commLanguageDTO);
			} else {
				return ResponseEntity.status(HttpStatus.OK)
						.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.VALIDATION_ERROR, null,
								"failure".toUpperCase()));
			}
		}else{
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null,"failure".toUpperCase()));
		}
	}

	/**
	 * API for Edit communication Language
	 * 
	 * @param deviceId
	 * @param token
	 * @param commLanguageDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseCommunicationDTO> editCommunicationLanguage(
			@RequestHeader(value = "deviceId") final String deviceId, @RequestHeader(value = "token") String token,
			@RequestBody final CommunicationLanguageDTO commLanguageDTO) throws Exception {

		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
		if(validateToken(token,deviceId)){
			// Access type 2 applies the same field checks as add and also requires an id above 0.
			if (validateCommunicationLanguage(commLanguageDTO, 2)) {
				int isUpdate = communicationLanguageService.updateCommunicationLanguage(commLanguageDTO);
				// Only exactly 1 counts as a successful update. Any other count returns the update
				// error message.
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
							getApiResponse(null, "communicationLanguage", RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_UPDATE_SUCCESS),
							"success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK)
							.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_UPDATE_ERROR, null,
									"failure".toUpperCase()));

				}
			} else {
				return ResponseEntity.status(HttpStatus.OK)
						.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.VALIDATION_ERROR, null,
								"failure".toUpperCase()));
			}
		}else{
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null,"failure".toUpperCase()));
		}
	}

	/**
	 * API for Delete
	 * 
	 * @param deviceId
	 * @param token
	 * @param commLanguageDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseCommunicationDTO> deleteCommunicationLanguage(
			@RequestHeader(value = "deviceId") final String deviceId, @RequestHeader(value = "token") String token,
			@RequestBody final CommunicationLanguageDTO commLanguageDTO) throws Exception {

		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

		if(validateToken(token,deviceId)){
			// Access type 3 checks only that the body is present and its id is above 0, so name,
			// description and code may be empty.
			if (validateCommunicationLanguage(commLanguageDTO, 3)) {
				int isDelete = communicationLanguageService.deleteCommunicationLanguage(commLanguageDTO);
				// Unlike edit, any positive count is accepted as a successful delete.
				if (isDelete > 0) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
							getApiResponse(null, "communicationLanguage", RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_DELETE_SUCCESS),
							"success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK)
							.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_DELETE_ERROR, null,
									"failure".toUpperCase()));
				}
			} else {
				return ResponseEntity.status(HttpStatus.OK)
						.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.VALIDATION_ERROR, null,
								"failure".toUpperCase()));
			}
		}else{
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null,"failure".toUpperCase()));
		}
	}

	/**
	 * Redirect Communication Language Response.
	 * 
	 * @param isInsert,webServiceResponse,commLanguageDTO
	 * @return
	 */
	private ResponseEntity<WebServiceResponseCommunicationDTO> redirectCommunicationLanguageAPIResponse(final int isInsert,
			WebServiceResponseCommunicationDTO webServiceResponse, CommunicationLanguageDTO commLanguageDTO) {

		// Maps the save result: 1 is "added" with SUCCESS, and 2 is "already exists" with FAILURE.
		// Any other value, such as 0, returns VALIDATION_ERROR, even though the body passed
		// validation before saving.
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "communicationLanguage", RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_ADDED),
					"success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK)
					.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.COMMUNICATION_LANGUAGE_ALREADY_EXISTS, null,
							"failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK)
					.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.VALIDATION_ERROR, null,
							"failure".toUpperCase()));
		}
	}

	/**
	 * Validate communication Language Object
	 * 
	 * @param commLanguageDTO
	 * @param accessType
	 * @return
	 */
	private boolean validateCommunicationLanguage(CommunicationLanguageDTO commLanguageDTO, int accessType) {
		// The access types are 1 for add, 2 for edit and 3 for delete. Any other value reaches the
		// final return false. StringUtils.isNotEmpty rejects null and "" but accepts whitespace,
		// so a languageName of " " passes.
		switch (accessType) {
		case 1:
			if (commLanguageDTO != null && StringUtils.isNotEmpty(commLanguageDTO.getLanguageName())
					&& StringUtils.isNotEmpty(commLanguageDTO.getDescription())
					&& StringUtils.isNotEmpty(commLanguageDTO.getLanguageCode())) {
				return true;
			} else {
				return false;
			}
		case 2:
			if (commLanguageDTO != null && StringUtils.isNotEmpty(commLanguageDTO.getLanguageName())
					&& StringUtils.isNotEmpty(commLanguageDTO.getDescription())
					&& StringUtils.isNotEmpty(commLanguageDTO.getLanguageCode()) && commLanguageDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}
		case 3:
			if (commLanguageDTO != null && commLanguageDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
