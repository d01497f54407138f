-- Schema of the replacement for the app's remote database server (that server can't be had), run by
-- RdcServer on its in-memory H2 database. The tables hold what the app's commands send and read back.

-- The app (idpk) with its current version: the version check and the app data read it. Its time
-- limit (fecha_limite) is a yyyymmdd number, as the app reads it.
CREATE TABLE apps (
  id INT PRIMARY KEY,
  nombre VARCHAR(100) NOT NULL,
  version_code INT NOT NULL,
  version_name VARCHAR(20) NOT NULL,
  fecha_limite INT,
  update_emer INT NOT NULL DEFAULT 0,
  url VARCHAR(300) NOT NULL,
  estado INT NOT NULL DEFAULT 1
);

-- A device: the app it runs (idpk) and its serial (Sn); its messaging token, state and results.
CREATE TABLE dispositivos (
  id INT AUTO_INCREMENT PRIMARY KEY,
  idpk INT NOT NULL REFERENCES apps(id),
  sn VARCHAR(100) NOT NULL,
  token VARCHAR(300) NOT NULL DEFAULT '0',
  estado INT NOT NULL DEFAULT 1,
  intentos INT NOT NULL DEFAULT 0,
  puntos INT NOT NULL DEFAULT 0,
  UNIQUE (idpk, sn)
);

CREATE TABLE paises (
  id INT PRIMARY KEY,
  nombre VARCHAR(100) NOT NULL
);

CREATE TABLE provincias (
  id INT PRIMARY KEY,
  pais_id INT NOT NULL REFERENCES paises(id),
  nombre VARCHAR(100) NOT NULL
);

CREATE TABLE ciudades (
  id INT PRIMARY KEY,
  provincia_id INT NOT NULL REFERENCES provincias(id),
  nombre VARCHAR(100) NOT NULL
);

-- A user; estado 1 may log in, 0 may not.
CREATE TABLE usuarios (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nombres VARCHAR(200) NOT NULL,
  correo VARCHAR(200) NOT NULL UNIQUE,
  clave VARCHAR(200) NOT NULL,
  fnacimiento DATE,
  ciudad_id INT REFERENCES ciudades(id),
  estado INT NOT NULL DEFAULT 1
);

-- A user on a device (PkRegId in the app): its token, state and results once the user has logged in.
CREATE TABLE registros (
  id INT AUTO_INCREMENT PRIMARY KEY,
  usuario_id INT NOT NULL REFERENCES usuarios(id),
  dispositivo_id INT NOT NULL REFERENCES dispositivos(id),
  token VARCHAR(300) NOT NULL DEFAULT '0',
  estado INT NOT NULL DEFAULT 1,
  intentos INT NOT NULL DEFAULT 0,
  puntos INT NOT NULL DEFAULT 0,
  UNIQUE (usuario_id, dispositivo_id)
);
