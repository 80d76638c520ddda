/*
 * Starts the Spring Boot application, using this class's package as the root for component
 * scanning.
 */
package com.torvitix.client;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class App {
    public static void main(String[] args) {
        SpringApplication.run(App.class, args);
    }
}
