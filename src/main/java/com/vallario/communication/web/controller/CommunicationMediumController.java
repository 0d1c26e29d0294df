package com.vallario.communication.web.controller;

import com.vallario.communication.service.ICommAppPropertiesService;
import com.vallario.communication.service.ICommUtilityService;
import com.vallario.communication.service.ICommunicationMediumService;
import com.vallario.communication.web.dto.CommunicationMediumDTO;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * The Class CommunicationMediumController.
 */
@Controller
@RequestMapping("/communicationMedium")
public class CommunicationMediumController {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationMediumController.class);

	/** The comm utility service. */
	@Autowired
	private ICommUtilityService commUtilityService;
	
	/** The comm medium service. */
	@Autowired
	private ICommunicationMediumService commMediumService;
	
	/** The comm app properties service. */
	@Autowired
	private ICommAppPropertiesService commAppPropertiesService;
	
	/**
	 * View.
	 *
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param model
	 *            the model
	 * @return the model and view
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response,Model model) {

		// The view name is resolved per request. Flash attributes from the other handlers arrive
		// in the model after the redirect and are copied into request attributes for the page.
		ModelAndView view = new ModelAndView(commUtilityService.getViewResolverName(request,"communicationMedium"));
		request.setAttribute("commMediumList", commMediumService.getCommunicationMedium());
		// The configured communication fields are exposed under "communicationMedium". That is the
		// same name edit and delete use for their bound form object.
		request.setAttribute("communicationMedium",commAppPropertiesService.getCommunicationFields("communicationMedium"));
		Map<String,Object> requestMap=model.asMap();
		
		 // A key missing from the flash map still sets its request attribute, with a null value.
		 if(requestMap!=null){
		    
			 request.setAttribute("message",requestMap.get("message"));
			 request.setAttribute("is_success",requestMap.get("is_success"));
			 request.setAttribute("commMedium",requestMap.get("commMedium"));
			 request.setAttribute("action",requestMap.get("action"));
		 }
		return view;
	}

	/**
	 * Adds the.
	 *
	 * @param commMediumDTO
	 *            the comm medium
	 * @param redirectAttribute
	 *            the redirect attribute
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("commMediumDTO") CommunicationMediumDTO commMediumDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
		// The form object is bound under "commMediumDTO", while edit and delete bind under
		// "communicationMedium".
		try {
			
			// 1 means inserted and 2 means the medium already exists. Any other value, or an
			// exception, ends in the generic error message below.
			int isInsert=commMediumService.saveCommunicationMedium(commMediumDTO);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message","Communication Medium Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationMedium/view");
				
			}else if (isInsert == 2) {
				redirectAttribute.addFlashAttribute("message","Communication Medium Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/communicationMedium/view");
				
			}
			
		} catch (Exception e) {
			// Only the exception message is logged, not the stack trace.
			LOGGER.error("Error in save Communication Medium -->  " + e.getMessage());
		}
		redirectAttribute.addFlashAttribute("message","Error in Add Communication Medium.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		// Every path redirects to /view, so flash attributes live for exactly one following
		// request.
		return new ModelAndView("redirect:/communicationMedium/view");
	}
	
	/**
	 * Update.
	 *
	 * @param id the id
	 * @param redirectAttribute the redirect attribute
	 * @param request the request
	 * @param response the response
	 * @param model the model
	 * @return the model and view
	 */
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") String id, RedirectAttributes redirectAttribute,HttpServletRequest request, HttpServletResponse response,Model model) {

		// This only loads the record and marks action "update" so the view can show it for
		// editing. The change is posted to /edit. An empty id sets a message but no is_success
		// value.
		if (StringUtils.isNotEmpty(id)) {
			redirectAttribute.addFlashAttribute("commMedium", commMediumService.getCommunicationMediumById(commUtilityService.convertStringToInt(id)));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/communicationMedium/view");
		}
		redirectAttribute.addFlashAttribute("message","Error in update Communication Medium.");
		return new ModelAndView("redirect:/communicationMedium/view");
	}
	
	
	/**
	 * Edits the.
	 *
	 * @param communicationMedium the comm medium
	 * @param redirectAttribute the redirect attribute
	 * @param request the request
	 * @param response the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("communicationMedium") CommunicationMediumDTO communicationMedium, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
		try {
		
			// Any positive count counts as success. Zero, such as when no row matches, falls
			// through to the error message.
			int isUpdate=commMediumService.updateCommMedium(communicationMedium);
			if (isUpdate > 0) {

				redirectAttribute.addFlashAttribute("message","Communication Medium Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationMedium/view");
			}
			
		} catch (Exception e) {
			
			LOGGER.error("Error in update Communication Medium -->  " + e.getMessage());
		}
		
		redirectAttribute.addFlashAttribute("message","Error in Update Communication Medium.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationMedium/view");
	}
	
	/**
	 * Delete.
	 *
	 * @param communicationMedium the comm medium
	 * @param redirectAttribute the redirect attribute
	 * @param request the request
	 * @param response the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("communicationMedium") CommunicationMediumDTO communicationMedium, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
	
		try {
			
			// Any positive count counts as success. Zero or an exception gives the failure message
			// below.
			int isDelete=commMediumService.deleteCommMedium(communicationMedium);
			if (isDelete > 0) {
				
				redirectAttribute.addFlashAttribute("message","Communication Medium Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationMedium/view");
			}
			
			
		} catch (Exception e) {
			
			LOGGER.error("Error in delete Communication Medium -->  " + e.getMessage());
		}
		
		redirectAttribute.addFlashAttribute("message","Error in delete Communication Medium.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationMedium/view");
	}
	
}
