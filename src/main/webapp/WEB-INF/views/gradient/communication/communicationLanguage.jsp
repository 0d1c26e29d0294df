<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Communication Languages</title></head>
<body>
<h1>Communication Languages</h1>
<c:if test="${not empty message}"><p class="${is_success}"><c:out value="${message}"/></p></c:if>
<table border="1">
	<tr><th>Code</th><th>Name</th><th>Description</th><th></th></tr>
	<c:forEach items="${commLanguageList}" var="language">
	<tr>
		<td><c:out value="${language.languageCode}"/></td>
		<td><c:out value="${language.languageName}"/></td>
		<td><c:out value="${language.description}"/></td>
		<td>
			<a href="<c:url value='/communicationLanguage/update?id=${language.id}'/>">Edit</a>
			<form method="post" action="<c:url value='/communicationLanguage/delete'/>">
				<input type="hidden" name="id" value="${language.id}">
				<button type="submit">Delete</button>
			</form>
		</td>
	</tr>
	</c:forEach>
</table>
<h2>${action == 'update' ? 'Edit' : 'Add'} Communication Language</h2>
<form method="post" action="<c:url value="/communicationLanguage/${action == 'update' ? 'edit' : 'add'}"/>">
	<c:if test="${action == 'update'}"><input type="hidden" name="id" value="${commLanguage.id}"></c:if>
	<label>Code <input name="languageCode" value="<c:out value='${commLanguage.languageCode}'/>"></label>
	<label>Name <input name="languageName" value="<c:out value='${commLanguage.languageName}'/>"></label>
	<label>Description <input name="description" value="<c:out value='${commLanguage.description}'/>"></label>
	<button type="submit">Save</button>
</form>
</body>
</html>
