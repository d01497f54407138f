-- Seed data of the replacement for the app's remote database server (that server can't be had): the
-- app at the installed version code (1, so a start shows no update prompt), a few places, no devices.

INSERT INTO apps VALUES (6, 'Simulacro de examen de manejo', 1, '1.0', 20301231, 0,
  'https://play.google.com/store/apps/details?id=com.talrovio.simulacroexamenpe', 1);

INSERT INTO paises VALUES (1, 'Ecuador'), (2, 'Perú');

INSERT INTO provincias VALUES (1, 1, 'Pichincha'), (2, 1, 'Guayas'), (3, 2, 'Lima'), (4, 2, 'Arequipa'), (5, 2, 'Cusco');

INSERT INTO ciudades VALUES (1, 1, 'Quito'), (2, 2, 'Guayaquil'), (3, 3, 'Lima'), (4, 3, 'Huaral'), (5, 4, 'Arequipa'),
  (6, 4, 'Camaná'), (7, 5, 'Cusco');
