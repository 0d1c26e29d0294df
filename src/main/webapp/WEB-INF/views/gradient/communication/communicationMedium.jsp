<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Communication Media</title></head>
<body>
<h1>Communication Media</h1>
<c:if test="${not empty message}"><p class="${is_success}"><c:out value="${message}"/></p></c:if>
<table border="1">
	<tr><th>Medium</th><th>Description</th><th></th></tr>
	<c:forEach items="${commMediumList}" var="medium">
	<tr>
		<td><c:out value="${medium.mediumName}"/></td>
		<td><c:out value="${medium.description}"/></td>
		<td>
			<a href="<c:url value='/communicationMedium/update?id=${medium.id}'/>">Edit</a>
			<form method="post" action="<c:url value='/communicationMedium/delete'/>">
				<input type="hidden" name="id" value="${medium.id}">
				<button type="submit">Delete</button>
			</form>
		</td>
	</tr>
	</c:forEach>
</table>
<h2>${action == 'update' ? 'Edit' : 'Add'} Communication Medium</h2>
<form method="post" action="<c:url value="/communicationMedium/${action == 'update' ? 'edit' : 'add'}"/>">
	<c:if test="${action == 'update'}"><input type="hidden" name="id" value="${commMedium.id}"></c:if>
	<label>Medium <select name="mediumName">
		<c:forEach items="${communicationMedium}" var="mediumName">
		<option value="<c:out value='${mediumName}'/>" ${mediumName == commMedium.mediumName ? 'selected' : ''}><c:out value="${mediumName}"/></option>
		</c:forEach>
	</select></label>
	<label>Description <input name="description" value="<c:out value='${commMedium.description}'/>"></label>
	<button type="submit">Save</button>
</form>
</body>
</html>
