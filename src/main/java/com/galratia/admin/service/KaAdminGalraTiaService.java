package com.galratia.admin.service;

/**
 * The exhibition backend's calls for the admin screens.
 */
public interface KaAdminGalraTiaService {
}
