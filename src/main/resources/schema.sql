create table if not exists communicationLanguage (
	id int not null auto_increment primary key,
	languageCode varchar(10) not null,
	languageName varchar(100) not null,
	description varchar(500),
	createdBy int not null default 0,
	updatedBy int not null default 0,
	updateTimeStamp datetime,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1
);

create table if not exists communicationMedium (
	id int not null auto_increment primary key,
	mediumName varchar(50) not null,
	description varchar(500),
	createdBy int not null default 0,
	updatedBy int not null default 0,
	updateTimeStamp datetime,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1
);

create table if not exists event (
	id int not null auto_increment primary key,
	eventName varchar(100) not null,
	eventCategory varchar(50) not null,
	eventHandler varchar(50) not null,
	isActive tinyint not null default 1
);

create table if not exists eventLog (
	id int not null auto_increment primary key,
	eventId int not null,
	isUsed tinyint not null default 0
);

create table if not exists communicationTemplate (
	id int not null auto_increment primary key,
	commLanguageId int not null,
	commMediumId int not null,
	eventId int not null,
	templateName varchar(200) not null,
	description varchar(500),
	receipientGroups varchar(200),
	msgTemplate text,
	entityType varchar(50),
	entityTypeId int,
	createdBy int not null default 0,
	updatedBy int not null default 0,
	updateTimeStamp datetime,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1
);

create table if not exists communicationLogs (
	id int not null auto_increment primary key,
	commTemplateId int not null,
	eventId int not null,
	contactIds text,
	msgTemplate text,
	status varchar(20),
	dateTime datetime,
	response varchar(10),
	referenceId text
);

create table if not exists apiToken (
	id int not null auto_increment primary key,
	deviceId varchar(100) not null,
	token varchar(1000) not null,
	apiKey varchar(100),
	isActive tinyint not null default 1,
	updatedDate datetime
);

create table if not exists systemParam (
	id int not null auto_increment primary key,
	paramName varchar(100) not null unique,
	paramValue text
);

create table if not exists user (
	id int not null auto_increment primary key,
	email varchar(200),
	mobileNumber varchar(20),
	roleId int not null,
	isActive tinyint not null default 1
);
