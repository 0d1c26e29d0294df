/*
 * Exposes REST endpoints to list, add, edit and delete communication templates, plus two lookup
 * lists, entity types and follow-up frequency types, read from application properties. Handlers
 * follow one sequence: the inherited validateToken on the token and deviceId headers, then
 * validateCommunicationTemplate with a mode number for writes, then ICommunicationTemplateService,
 * and finally setWebServieResponse to wrap the result. Every outcome, including rejected tokens
 * and failed validation, is sent with HTTP 200 and is told apart by "SUCCESS" or "FAILURE" and a
 * message constant in the body. redirectCommunicationTemplateAPIResponse maps the add codes.
 */
package com.vallario.communication.web.rest.controller;

import com.vallario.communication.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.communication.service.ICommAppPropertiesService;
import com.vallario.communication.service.ICommunicationTemplateService;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;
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
 * Mounted under /rest/webservices/communicationTemplate; the response helpers and validateToken
 * come from RestWebCommunicationServiceController.
 */
@RestController
@RequestMapping("/rest/webservices/communicationTemplate")
public class CommunicationTemplateRestWebServiceController extends RestWebCommunicationServiceController{
	
	
	/**
	 * Supplies template listing and the save, update and delete calls whose int results choose the
	 * response.
	 */
	@Autowired
	private ICommunicationTemplateService communicationTemplateService;
	
	/**
	 * Read only for the entityTypes and followupFrequencyType lookups.
	 */
	@Autowired
	private ICommAppPropertiesService commAppPropertiesService;
	
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseCommunicationDTO> getCommunicationTemplateList(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token) throws Exception {
		// One response object is built up front and filled by whichever branch returns.
		WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
		if (validateToken(token, deviceId)) {
			List<CommunicationTemplateDTO> communicationTemplate = communicationTemplateService.getCommunicationTemplate();
			// The list goes out under the key CommunicationTemplateList, with a capital C, and
			// clients must match that key exactly.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse,"", getApiResponse(null, "CommunicationTemplateList",
					communicationTemplate), "success".toUpperCase()));
		}
		// A rejected token is answered with HTTP 200, "FAILURE", INVALID_TOKEN_ERR_MSG and no
		// payload.
		return ResponseEntity.status(HttpStatus.OK).body(
				setWebServieResponse(webServiceResponse,RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
						, "failure".toUpperCase()));
		
	}
	 @RequestMapping(value = "/entityTypesList", method = RequestMethod.GET)
		public ResponseEntity<WebServiceResponseCommunicationDTO> getEntityTypesSystemParamValueByNameList(
				@RequestHeader("deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
			
			if (validateToken(token, deviceId)) {
				
					// The property key "entityTypes" is read, and the values are returned under
					// entityTypesList.
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "entityTypesList",
							commAppPropertiesService.getCommunicationFields("entityTypes")),
							"success".toUpperCase()));	
			}
			else
				return ResponseEntity.status(HttpStatus.OK)
						.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
								, "failure".toUpperCase()));

		}
	 @RequestMapping(value = "/followUpFrequenceTypeList", method = RequestMethod.GET)
		public ResponseEntity<WebServiceResponseCommunicationDTO> getFollowUpFrequenceTypeSystemParamValueByNameList(
				@RequestHeader("deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
			
			if (validateToken(token, deviceId)) {
				
					// The lookup key followupFrequencyType and the response key
					// followUpFrequenceTypeList are separate strings; changing the first changes
					// which property is read, and changing the second changes the key clients see.
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "followUpFrequenceTypeList",
							commAppPropertiesService.getCommunicationFields("followupFrequencyType")),
							"success".toUpperCase()));	
			}
			else
				return ResponseEntity.status(HttpStatus.OK)
						.body(setWebServieResponse(webServiceResponse, RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null
								, "failure".toUpperCase()));

		}
	 
	 @RequestMapping(value = "/add", method = RequestMethod.POST)
		public ResponseEntity<WebServiceResponseCommunicationDTO> addCommunicationTemplate(@RequestHeader("deviceId") String deviceId,
				@RequestHeader("token") String token, @RequestBody CommunicationTemplateDTO communicationTemplateDTO)
				throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

			if (validateToken(token, deviceId)) {
				// Mode 1 requires non-empty templateName, receipientGroups, description and
				// msgTemplate, and commLanguageId, commMediumId and eventId each above 0; no id is
				// needed.
				if (validateCommunicationTemplate(communicationTemplateDTO,1)) {
					// Returns a status code that the redirect helper reads: 1 means added, 2 means
					// the template already exists, and any other value means a validation error.
					int isInsert = communicationTemplateService.saveCommunicationTemplate(communicationTemplateDTO);
					return redirectCommunicationTemplateAPIResponse(isInsert, webServiceResponse, communicationTemplateDTO);
				}
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						RestWebServiceErrConstants.VALIDATION_ERROR, null,
						"failure".toUpperCase()));

			}
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null, "failure".toUpperCase()));

		}

	 @RequestMapping(value = "/edit", method = RequestMethod.POST)
		public ResponseEntity<WebServiceResponseCommunicationDTO> editCommunicationTemplate(@RequestHeader("deviceId") String deviceId,
				@RequestHeader("token") String token,
				@RequestBody CommunicationTemplateDTO communicationTemplateDTO) throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

			if (validateToken(token, deviceId)) {
				// Mode 2 checks the same fields as add, plus id > 0 to identify the template being
				// edited.
				if (validateCommunicationTemplate(communicationTemplateDTO,2)) {
					int isUpdate = communicationTemplateService.updateCommunicationTemplate(communicationTemplateDTO);
					// Only a result of exactly 1 is success; any other value is answered with
					// COMMUNICATION_TEMPLATE_UPDATE_ERROR.
					if (isUpdate == 1) {
						return ResponseEntity
								.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationTemplate",
										RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_UPDATE_SUCCESS)
										, "success".toUpperCase()));
					}
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
							RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_UPDATE_ERROR,
							null, "failure".toUpperCase()));

				}
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						RestWebServiceErrConstants.VALIDATION_ERROR, null,
						"failure".toUpperCase()));

			}
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null, "failure".toUpperCase()));

		}
	 /**
	  * Mapped to HTTP DELETE, yet the template id arrives in a JSON request body.
	  */
	 @RequestMapping(value = "/delete", method = RequestMethod.DELETE)
		public ResponseEntity<WebServiceResponseCommunicationDTO> deleteCommunicationTemplate(@RequestHeader("deviceId") String deviceId,
				@RequestHeader("token") String token, @RequestBody CommunicationTemplateDTO communicationTemplateDTO)
				throws Exception {
			WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");

			if (validateToken(token, deviceId)) {
				// Mode 3 needs only a non-null body with id > 0, so the text fields and the other
				// ids are not checked.
				if (validateCommunicationTemplate(communicationTemplateDTO,3)) {
					int isDelete = communicationTemplateService.deleteCommunicationTemplate(communicationTemplateDTO);
					// Any positive count is success, while edit requires exactly 1.
					if(isDelete>0) {
						return ResponseEntity
								.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationTemplate",
										RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_DELETE_SUCCESS), "success".toUpperCase()));	
					}
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
							RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_DELETE_ERROR, null, "failure".toUpperCase()));

				}
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						RestWebServiceErrConstants.VALIDATION_ERROR, null,
						"failure".toUpperCase()));

			}
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.INVALID_TOKEN_ERR_MSG, null, "failure".toUpperCase()));

		}
	/**
	 * Turns the save code into a response. For example, 1 gives "SUCCESS" with
	 * COMMUNICATION_TEMPLATE_ADDED, 2 gives "FAILURE" with COMMUNICATION_TEMPLATE_ALREADY_EXISTS,
	 * and 0 or -1 give "FAILURE" with VALIDATION_ERROR.
	 */
	private ResponseEntity<WebServiceResponseCommunicationDTO> redirectCommunicationTemplateAPIResponse(int isInsert,
			WebServiceResponseCommunicationDTO webServiceResponse,
			CommunicationTemplateDTO communicationTemplateDTO) {
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "communicationTemplate",
					RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_ADDED),
					"success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.COMMUNICATION_TEMPLATE_ALREADY_EXISTS, null, "failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					RestWebServiceErrConstants.VALIDATION_ERROR, null,
					"failure".toUpperCase()));
		}
	}
	/**
	 * type picks the rules: 1 for add, 2 for edit, 3 for delete. The null test leads each &&
	 * chain, so the getters never run on a null body. StringUtils.isNotEmpty rejects null and ""
	 * but lets whitespace-only text through.
	 */
	private boolean validateCommunicationTemplate(CommunicationTemplateDTO communicationTemplateDTO, int type) {
		switch (type) {
		case 1:
			if (communicationTemplateDTO != null
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getTemplateName())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getReceipientGroups())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getDescription())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getMsgTemplate())
					&& communicationTemplateDTO.getCommLanguageId()>0
					&& communicationTemplateDTO.getCommMediumId()>0
					&& communicationTemplateDTO.getEventId()>0 )
				{return true;}
                  return false;
		case 2 :
			if (communicationTemplateDTO != null
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getTemplateName())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getMsgTemplate())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getReceipientGroups())
					&& StringUtils.isNotEmpty(communicationTemplateDTO.getDescription())
					&& communicationTemplateDTO.getEventId()>0
					&& communicationTemplateDTO.getCommLanguageId()>0
					&& communicationTemplateDTO.getCommMediumId()>0
					&& communicationTemplateDTO.getId()>0)
				{return true;}
          return false;
				
		case 3 :
			if (communicationTemplateDTO != null
					&& communicationTemplateDTO.getId()>0)
				{return true;}
	          return false;
		}
          // Reached only when type is not 1, 2 or 3, so an unknown mode always fails validation.
          return false;

		
	}	
}
