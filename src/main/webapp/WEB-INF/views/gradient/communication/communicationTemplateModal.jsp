<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Message Template</title></head>
<body>
<h1>Message Template</h1>
<div>${commMessageTemplate}</div>
<a href="<c:url value='/communicationTemplate/view'/>">Back</a>
</body>
</html>
