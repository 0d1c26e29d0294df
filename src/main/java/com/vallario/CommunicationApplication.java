package com.vallario;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts the communication module with the event module it reads (component scan over com.vallario).
 */
@SpringBootApplication
@EnableScheduling
public class CommunicationApplication {

	public static void main(String[] args) {
		SpringApplication.run(CommunicationApplication.class, args);
	}

	@Bean
	public String baseUrl(@Value("${base.url}") String baseUrl) {
		return baseUrl;
	}
}
