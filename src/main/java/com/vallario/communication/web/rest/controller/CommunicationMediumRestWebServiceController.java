/*
 * Exposes REST endpoints to list, add, edit and delete communication media, and to list medium
 * types read from application properties. Every handler first passes the token and deviceId
 * headers to the inherited validateToken. Write handlers then check the body with
 * validateCommunicationMedium using a mode number, call ICommunicationMediumService, and wrap the
 * outcome with setWebServieResponse. Every response, success or failure, goes out with HTTP 200,
 * and the body carries "SUCCESS" or "FAILURE" plus a message constant. For add,
 * redirectCommunicationMediumAPIResponse maps the service's int code to the response.
 */
package com.vallario.communication.web.rest.controller;

import com.vallario.communication.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.communication.service.ICommAppPropertiesService;
import com.vallario.communication.service.ICommunicationMediumService;
import com.vallario.communication.web.dto.CommunicationMediumDTO;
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
 * Mounted under /rest/webservices/communicationMedium; validateToken, setWebServieResponse and
 * getApiResponse are inherited from RestWebCommunicationServiceController.
 */
@RestController
@RequestMapping("/rest/webservices/communicationMedium")
public class CommunicationMediumRestWebServiceController extends RestWebCommunicationServiceController{
	
	/**
	 * Supplies the medium list and the save, update and delete operations whose int results decide
	 * which response is built.
	 */
	@Autowired
	private ICommunicationMediumService commMediumService;
	
	/**
	 * Used only for the medium-type lookup under the property key "communicationMedium".
	 */
	@Autowired
	private ICommAppPropertiesService commAppPropertiesService;
	
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseCommunicationDTO> getCommunicationMediumList(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token) throws Exception {
		// Created before the token check so that whichever branch runs fills in and returns this
		// same response object.
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
		
		// The token is checked before any service call, so a request with a rejected token never
		// reaches the data layer.
		if (validateToken(token, deviceId)) {
			List<CommunicationMediumDTO> commMedium = commMediumService.getCommunicationMedium();
			// The list is returned under the key communicationMediumList with an empty message,
			// and "success".toUpperCase() yields "SUCCESS".
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse,"", getApiResponse(null, "communicationMediumList", commMedium),
					"success".toUpperCase()));
		}
		// A rejected token still gets HTTP 200; callers must read "FAILURE" and
		// INVALID_TOKEN_ERR_MSG from the body, which has no payload.
		return ResponseEntity.status(HttpStatus.OK).body(
				setWebServieResponse(webServiceResponse,RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
						, "failure".toUpperCase()));
		
	}
	 
	 @RequestMapping(value = "/communicationMediumTypeList", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseCommunicationDTO> getSystemParamValueByNameList(
			@RequestHeader("deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

		if (validateToken(token, deviceId)) {

			// Values looked up under "communicationMedium" are returned to the client under the
			// key communicationMediumTypeList.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "communicationMediumTypeList",
							commAppPropertiesService
									.getCommunicationFields("communicationMedium")),
					"success".toUpperCase()));
		}
		return ResponseEntity.status(HttpStatus.OK)
				.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG,
						null, "failure".toUpperCase()));

	}
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseCommunicationDTO> addCommunicationMedium(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody CommunicationMediumDTO commMediumDTO) throws Exception {
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

		if (validateToken(token, deviceId)) {
			// Mode 1 needs a non-null body with non-empty mediumName and description; no id is
			// required for an insert.
			if (validateCommunicationMedium(commMediumDTO,1)) {
				// The result is a status code, not a row count: the redirect helper reads 1 as
				// added, 2 as a duplicate and anything else as a validation error.
				int isInsert = commMediumService.saveCommunicationMedium(commMediumDTO);
				return redirectCommunicationMediumAPIResponse(isInsert, webServiceResponse, commMediumDTO);
			}
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.VALIDATION_ERROR, null, "failure".toUpperCase()));

		}
		return ResponseEntity.status(HttpStatus.OK)
				.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
						, "failure".toUpperCase()));
		
	}
	 
	 @RequestMapping(value = "/edit", method = RequestMethod.POST)
	 public ResponseEntity<WebServiceResponseCommunicationDTO> editCommunicationMedium(@RequestHeader("deviceId") String deviceId,
				@RequestHeader("token") String token, @RequestBody CommunicationMediumDTO commMediumDTO) throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

			if (validateToken(token, deviceId)) {
				// Mode 2 adds the rule id > 0 to the add checks, so the service is always told
				// which record to update.
				if (validateCommunicationMedium(commMediumDTO,2)) {
					int isUpdate = commMediumService.updateCommMedium(commMediumDTO);
					// Only exactly 1 counts as success; 0 or any other value, such as 2, is
					// answered with COMMUNICATION_MEDIUM_UPDATE_ERROR.
					if (isUpdate == 1) {
						return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationMedium",
								RestWebServiceErrConstants.COMMUNICATION_MEDIUM_UPDATE_SUCCESS), "success".toUpperCase()));
					}
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
							RestWebServiceErrConstants.COMMUNICATION_MEDIUM_UPDATE_ERROR, null, "failure".toUpperCase()));

				}
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						RestWebServiceErrConstants.VALIDATION_ERROR, null,
						"failure".toUpperCase()));

			}
			return ResponseEntity.status(HttpStatus.OK)
					.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
							, "failure".toUpperCase()));
			
		}
	
	/**
	 * Mapped to HTTP DELETE, but the id is still read from a JSON request body rather than from
	 * the URL.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseCommunicationDTO> deleteCommunicationMedium(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody CommunicationMediumDTO commMediumDTO) throws Exception {
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

		if (validateToken(token, deviceId)) {
			// Mode 3 checks only a non-null body and id > 0, so the name and description may be
			// empty on delete.
			if (validateCommunicationMedium(commMediumDTO,3)) {
				int isDelete = commMediumService.deleteCommMedium(commMediumDTO);
				// Any positive result counts as deleted, while edit demands exactly 1.
				if(isDelete>0) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationMedium",
							RestWebServiceErrConstants.COMMUNICATION_MEDIUM_DELETE_SUCCESS), "success".toUpperCase()));	
				}
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						RestWebServiceErrConstants.COMMUNICATION_MEDIUM_DELETE_ERROR, null, "failure".toUpperCase()));

			}
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.VALIDATION_ERROR, null,
					"failure".toUpperCase()));

		}
		return ResponseEntity.status(HttpStatus.OK)
				.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
						, "failure".toUpperCase()));
		
	}
	/**
	 * Maps the save code to a response. For example, 1 gives "SUCCESS" with
	 * COMMUNICATION_MEDIUM_ADDED as the payload, 2 gives "FAILURE" with
	 * COMMUNICATION_MEDIUM_ALREADY_EXISTS, and 0 or -1 fall to the else branch and give "FAILURE"
	 * with VALIDATION_ERROR.
	 */
	private ResponseEntity<WebServiceResponseCommunicationDTO> redirectCommunicationMediumAPIResponse(int isInsert,
			WebServiceResponseCommunicationDTO webServiceResponse, CommunicationMediumDTO commMediumDTO) {
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationMedium",
					RestWebServiceErrConstants.COMMUNICATION_MEDIUM_ADDED), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.COMMUNICATION_MEDIUM_ALREADY_EXISTS, null, "failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.VALIDATION_ERROR, null,
					"failure".toUpperCase()));
		}
	}
	/**
	 * type selects the rule set: 1 for add, 2 for edit, 3 for delete. In each && chain the null
	 * test comes first, so no getter runs on a null body. StringUtils.isNotEmpty rejects null and
	 * "" but accepts whitespace such as " ". A type outside 1 to 3 reaches the final return false.
	 */
	private boolean validateCommunicationMedium(CommunicationMediumDTO commMediumDTO,int type){
		switch (type) {
		case 1:
			if (commMediumDTO != null && StringUtils.isNotEmpty(commMediumDTO.getMediumName())
					&& StringUtils.isNotEmpty(commMediumDTO.getDescription())) {
				return true;
			}
				return false;
		
		case 2 :
			if (commMediumDTO != null && StringUtils.isNotEmpty(commMediumDTO.getMediumName())
					&& StringUtils.isNotEmpty(commMediumDTO.getDescription()) 
					&& commMediumDTO.getId()>0) {
				return true;
			}
				return false;
		
		case 3:
			if (commMediumDTO != null && commMediumDTO.getId() > 0) {
				return true;
			}
			return false;
		}
		return false;

		
	}	
}
