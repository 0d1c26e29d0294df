insert ignore into systemParam (paramName, paramValue) values
	('communicationMedium', 'Email,SMS,Push Notification'),
	('entityTypes', 'User,Customer'),
	('followupFrequencyType', 'Daily,Weekly,Monthly'),
	('commTemplateUserEmailQuery', 'select email from user where isActive = 1 and roleId in '),
	('commTemplateUserMNQuery', 'select mobileNumber from user where isActive = 1 and roleId in ');

insert ignore into event (id, eventName, eventCategory, eventHandler) values
	(1, 'User Registered', 'Automatic', 'Communication'),
	(2, 'Password Changed', 'Automatic', 'Communication');

insert ignore into communicationLanguage (id, languageCode, languageName, description) values
	(1, 'en', 'English', 'English');

insert ignore into communicationMedium (id, mediumName, description) values
	(1, 'Email', 'Email'),
	(2, 'SMS', 'SMS');

insert ignore into user (id, email, mobileNumber, roleId) values
	(1, 'alice@vallario.example', '919800000001', 1),
	(2, 'bob@vallario.example', '919800000002', 1);

insert ignore into communicationTemplate (id, commLanguageId, commMediumId, eventId, templateName, description, receipientGroups, msgTemplate, entityType) values
	(1, 1, 1, 1, 'Welcome', 'Mail to a new user', '1', '<p>Welcome to Vallario.</p>', 'User'),
	(2, 1, 2, 2, 'Password changed', 'SMS on a password change', '1', 'Your Vallario password was changed.', 'User');
