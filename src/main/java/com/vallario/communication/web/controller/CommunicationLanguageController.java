/*
 * Serves the management screen for communication languages: one GET view renders the list, and
 * every other handler ends by redirecting back to that view. Outcomes travel across the redirect
 * as flash attributes (message, is_success, commLanguage, action), which the view handler copies
 * from its model into request attributes for the page. Editing takes two requests: the GET update
 * handler loads one record and flashes it with action "update", and the form then posts to edit.
 * Service failures are caught, logged by message only, and reported as a generic failure message
 * rather than an error page.
 */
package com.vallario.communication.web.controller;

import com.vallario.communication.service.ICommUtilityService;
import com.vallario.communication.service.ICommunicationLanguageService;
import com.vallario.communication.web.dto.CommunicationLanguageDTO;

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
 * The Class CommunicationLanguageController.
 */
@Controller
@RequestMapping("/communicationLanguage")
public class CommunicationLanguageController {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationLanguageController.class);

	/** The comm utility service. */
	@Autowired
	private ICommUtilityService commUtilityService;
	
	/** The communication language service. */
	@Autowired
	private ICommunicationLanguageService communicationLanguageService;
	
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

		// The view name is resolved per request by the utility service from the base name
		// "communicationLanguage".
		ModelAndView view = new ModelAndView(commUtilityService.getViewResolverName(request,"communicationLanguage"));
		
		// The full language list is loaded on every render, whether or not a redirect came before
		// it.
		request.setAttribute("commLanguageList", communicationLanguageService.getCommunicationLanguage());
		
		// After a redirect, Spring MVC merges the flash attributes set by add, update, edit or
		// delete into this model, which is why they are read from here.
		Map<String,Object> requestMap=model.asMap();
		
		 if(requestMap!=null){
		    
			 // A key missing from the model, as on a direct visit, yields null, and the servlet
			 // API treats setting null as removing the attribute.
			 request.setAttribute("message",requestMap.get("message"));
			 request.setAttribute("is_success",requestMap.get("is_success"));
			 // Holds the record flashed by update, so it is present only after the update
			 // redirect.
			 request.setAttribute("commLanguage",requestMap.get("commLanguage"));
			 request.setAttribute("action",requestMap.get("action"));
		 }
		return view;
	}

	/**
	 * Adds the.
	 *
	 * @param communicationLanguage
	 *            the comm language
	 * @param redirectAttribute
	 *            the redirect attribute
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("communicationLanguage") CommunicationLanguageDTO communicationLanguage, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
		try {
			
			// The service returns a status code: 1 means inserted, 2 means the language already
			// exists.
			int isInsert=communicationLanguageService.saveCommunicationLanguage(communicationLanguage);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message","Communication Language Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				// Redirecting after the POST means a browser refresh reloads the view instead of
				// repeating the insert.
				return new ModelAndView("redirect:/communicationLanguage/view");
				
			}else if (isInsert == 2) {
				
				// A duplicate is reported as a failure but gets its own message.
				redirectAttribute.addFlashAttribute("message","Communication Language Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/communicationLanguage/view");
			}
			
		} catch (Exception e) {
			// Only the exception message is logged, not the stack trace, and control then falls
			// through to the generic error below.
			LOGGER.error("Error in save Communication Language -->  " + e.getMessage());
		}
		// Reached on an exception or on any status other than 1 or 2, for example 0.
		redirectAttribute.addFlashAttribute("message","Error in Add Communication Language.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationLanguage/view");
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

		// Only a null or empty id is rejected here; converting a non-numeric id is left to the
		// utility service.
		if (StringUtils.isNotEmpty(id)) {
			// The loaded record is flashed so the view can prefill the form for editing.
			redirectAttribute.addFlashAttribute("commLanguage", communicationLanguageService.getCommunicationLanguageById(commUtilityService.convertStringToInt(id)));
			// Tells the view the form is in update mode, and the form then posts to edit.
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/communicationLanguage/view");
		}
		// No is_success flag is set on this path, unlike the other failure paths.
		redirectAttribute.addFlashAttribute("message","Error in update Communication Language.");
		return new ModelAndView("redirect:/communicationLanguage/view");
	}
	
	
	/**
	 * Edits the.
	 *
	 * @param communicationLanguage the comm language
	 * @param redirectAttribute the redirect attribute
	 * @param request the request
	 * @param response the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("communicationLanguage") CommunicationLanguageDTO communicationLanguage, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
		try {
		
			// Any positive count is taken as success, so a count of 2 also reports success.
			int isUpdate=communicationLanguageService.updateCommunicationLanguage(communicationLanguage);
			if (isUpdate > 0) {

				redirectAttribute.addFlashAttribute("message","Communication Language Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationLanguage/view");
			}
			
		} catch (Exception e) {
			
			LOGGER.error("Error in update Communication Language -->  " + e.getMessage());
		}
		
		// Reached when the count is zero or negative, or when the service threw.
		redirectAttribute.addFlashAttribute("message","Error in Update Communication Language.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationLanguage/view");
	}
	
	/**
	 * Delete.
	 *
	 * @param communicationLanguage the comm language
	 * @param redirectAttribute the redirect attribute
	 * @param request the request
	 * @param response the response
	 * @return the model and view
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("communicationLanguage") CommunicationLanguageDTO communicationLanguage, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response){
	
	
		try {
			
			// Delete binds the whole DTO from the posted form, the same way edit does.
			int isDelete=communicationLanguageService.deleteCommunicationLanguage(communicationLanguage);
			// A count of 0 means no row matched, and it is reported as an error.
			if (isDelete > 0) {
				
				redirectAttribute.addFlashAttribute("message","Communication Language Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationLanguage/view");
			}
			
			
		} catch (Exception e) {
			
			LOGGER.error("Error in delete Communication Language -->  " + e.getMessage());
		}
		
		// Shared failure path for a non-positive count and for a caught exception.
		redirectAttribute.addFlashAttribute("message","Error in delete Communication Language.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationLanguage/view");
	}
	
}
