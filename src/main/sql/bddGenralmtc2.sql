-- Source of the question database asset bddGenralmtc2.db (the build runs it through sqlite3).
-- Each licence draws from its category's general questions (t_pg) and its own questions (t_pe),
-- merged by pg_NumPreg: the general ones first, then the licence's own. The texts are placeholders.
CREATE TABLE t_licencias (Pk_Lic_Id INTEGER PRIMARY KEY, Fk_Pk_Cat_Id INTEGER NOT NULL, lic_TipoNombre TEXT NOT NULL);
CREATE TABLE t_pg (Fk_Pk_Cat_Id INTEGER NOT NULL, pg_NumPreg INTEGER NOT NULL, pg_Tema TEXT, pg_Titulo TEXT,
  pg_Imagen TEXT NOT NULL DEFAULT '', pg_ResCorect TEXT NOT NULL, pg_Res1 TEXT, pg_Res2 TEXT, pg_Res3 TEXT, pg_Res4 TEXT);
CREATE TABLE t_pe (Fk_Pk_Lic_Id INTEGER NOT NULL, pg_NumPreg INTEGER NOT NULL, pg_Tema TEXT, pg_Titulo TEXT,
  pg_Imagen TEXT NOT NULL DEFAULT '', pg_ResCorect TEXT NOT NULL, pg_Res1 TEXT, pg_Res2 TEXT, pg_Res3 TEXT, pg_Res4 TEXT);

-- Categories: 1 for A-I, 2 for A-II and A-III, 3 for B-IIC, 4 for the others. Their sizes leave each
-- licence's own questions past the split point of its simulator draw.
INSERT INTO t_licencias VALUES (1, 1, 'A-I'), (2, 2, 'A-IIA'), (3, 2, 'A-IIB'), (4, 2, 'A-IIIA'), (5, 2, 'A-IIIB'),
  (6, 2, 'A-IIIC'), (7, 3, 'B-IIC'), (8, 4, 'B-IIA'), (9, 4, 'ND');

WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 205),
  c(id, total) AS (VALUES (1, 101), (2, 201), (3, 205), (4, 105))
INSERT INTO t_pg SELECT c.id, n.i, 'Tema ' || ((n.i - 1) / 25 + 1), 'Pregunta general ' || n.i || ' de la categoría ' || c.id,
  CASE WHEN n.i % 5 = 0 THEN 'senal.png' ELSE '' END, 'res' || ((n.i - 1) % 4 + 1),
  'Respuesta 1 de la pregunta ' || n.i, 'Respuesta 2 de la pregunta ' || n.i,
  'Respuesta 3 de la pregunta ' || n.i, 'Respuesta 4 de la pregunta ' || n.i
FROM n JOIN c ON n.i <= c.total;

WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 25),
  c(id, total) AS (SELECT Fk_Pk_Cat_Id, COUNT(*) FROM t_pg GROUP BY Fk_Pk_Cat_Id)
INSERT INTO t_pe SELECT l.Pk_Lic_Id, c.total + n.i, 'Tema de ' || l.lic_TipoNombre,
  'Pregunta ' || (c.total + n.i) || ' propia de la licencia ' || l.lic_TipoNombre,
  CASE WHEN n.i % 4 = 0 THEN 'senal.png' ELSE '' END, 'res' || ((n.i - 1) % 4 + 1),
  'Respuesta 1 de la pregunta ' || (c.total + n.i), 'Respuesta 2 de la pregunta ' || (c.total + n.i),
  'Respuesta 3 de la pregunta ' || (c.total + n.i), 'Respuesta 4 de la pregunta ' || (c.total + n.i)
FROM n, t_licencias l JOIN c ON c.id = l.Fk_Pk_Cat_Id;
