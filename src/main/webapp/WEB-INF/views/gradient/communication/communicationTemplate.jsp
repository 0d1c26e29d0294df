<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Communication Templates</title></head>
<body>
<h1>Communication Templates</h1>
<c:if test="${not empty message}"><p class="${is_success}"><c:out value="${message}"/></p></c:if>
<table border="1">
	<tr><th>Name</th><th>Language</th><th>Medium</th><th>Event</th><th>Entity Type</th><th>Recipient Groups</th><th>Description</th><th></th></tr>
	<c:forEach items="${commTemplateList}" var="template">
	<tr>
		<td><c:out value="${template.templateName}"/></td>
		<td><c:out value="${template.languageName}"/></td>
		<td><c:out value="${template.mediumName}"/></td>
		<td><c:out value="${template.eventName}"/></td>
		<td><c:out value="${template.entityType}"/></td>
		<td><c:out value="${template.receipientGroups}"/></td>
		<td><c:out value="${template.description}"/></td>
		<td>
			<form method="post" action="<c:url value='/communicationTemplate/detail/${template.id}'/>"><button type="submit">Message</button></form>
			<a href="<c:url value='/communicationTemplate/update?id=${template.id}'/>">Edit</a>
			<form method="post" action="<c:url value='/communicationTemplate/delete'/>">
				<input type="hidden" name="id" value="${template.id}">
				<button type="submit">Delete</button>
			</form>
		</td>
	</tr>
	</c:forEach>
</table>
<h2>${action == 'update' ? 'Edit' : 'Add'} Communication Template</h2>
<form method="post" action="<c:url value="/communicationTemplate/${action == 'update' ? 'edit' : 'add'}"/>">
	<c:if test="${action == 'update'}"><input type="hidden" name="id" value="${commTemplate.id}"></c:if>
	<label>Language <select name="commLanguageId">
		<c:forEach items="${commLanguageList}" var="language">
		<option value="${language.id}" ${language.id == commTemplate.commLanguageId ? 'selected' : ''}><c:out value="${language.languageName}"/></option>
		</c:forEach>
	</select></label>
	<label>Medium <select name="commMediumId">
		<c:forEach items="${commMediumList}" var="medium">
		<option value="${medium.id}" ${medium.id == commTemplate.commMediumId ? 'selected' : ''}><c:out value="${medium.mediumName}"/></option>
		</c:forEach>
	</select></label>
	<label>Event <select name="eventId">
		<c:forEach items="${eventList}" var="event">
		<option value="${event.id}" ${event.id == commTemplate.eventId ? 'selected' : ''}><c:out value="${event.eventName}"/></option>
		</c:forEach>
	</select></label>
	<label>Entity Type <select name="entityType">
		<c:forEach items="${entityTypes}" var="entityType">
		<option value="<c:out value='${entityType}'/>" ${entityType == commTemplate.entityType ? 'selected' : ''}><c:out value="${entityType}"/></option>
		</c:forEach>
	</select></label>
	<label>Entity Type Id <input name="entityTypeId" value="${commTemplate.entityTypeId}"></label>
	<label>Name <input name="templateName" value="<c:out value='${commTemplate.templateName}'/>"></label>
	<label>Description <input name="description" value="<c:out value='${commTemplate.description}'/>"></label>
	<label>Recipient Groups <input name="receipientGroups" value="<c:out value='${commTemplate.receipientGroups}'/>"></label>
	<label>Message <textarea name="msgTemplate"><c:out value="${commTemplate.msgTemplate}"/></textarea></label>
	<button type="submit">Save</button>
</form>
</body>
</html>
